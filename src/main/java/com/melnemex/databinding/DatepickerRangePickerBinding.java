/*
 * Binds the datepicker_range_picker layout, whose two children are themselves bound as nested
 * DatepickerRangePickerSingleBinding holders, one for delivery and one for pickup. bind finds each
 * child view by id and passes it to the nested class's bind, so inner views are reached through
 * those two objects. A missing outer child causes a NullPointerException naming it, and the whole
 * holder is built only after both nested binds return.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Holds two nested bindings instead of raw views, so callers reach the inner views through fields
 * such as datepickerRangePickerDelivery.
 */
public final class DatepickerRangePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The delivery and pickup holders share one type, so the same setup code can be applied to both.
   */
  @NonNull
  public final DatepickerRangePickerSingleBinding datepickerRangePickerDelivery;

  @NonNull
  public final DatepickerRangePickerSingleBinding datepickerRangePickerPickup;

  private DatepickerRangePickerBinding(@NonNull LinearLayout rootView,
      @NonNull DatepickerRangePickerSingleBinding datepickerRangePickerDelivery,
      @NonNull DatepickerRangePickerSingleBinding datepickerRangePickerPickup) {
    this.rootView = rootView;
    this.datepickerRangePickerDelivery = datepickerRangePickerDelivery;
    this.datepickerRangePickerPickup = datepickerRangePickerPickup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatepickerRangePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatepickerRangePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root that bind casts.
    // Attaching, if asked for, happens afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.datepicker_range_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static DatepickerRangePickerBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to whichever outer child was being looked up, for the message below.
    missingId: {
      id = com.eltetix.app.R.id.datepickerRangePickerDelivery;
      // Found as a plain View, because this class needs only the container; its inner views are
      // resolved by the nested bind.
      View datepickerRangePickerDelivery = ViewBindings.findChildViewById(rootView, id);
      if (datepickerRangePickerDelivery == null) {
        break missingId;
      }
      // Any failure inside this nested bind comes from that class and bypasses the labeled block,
      // so the message below never covers it.
      DatepickerRangePickerSingleBinding binding_datepickerRangePickerDelivery = DatepickerRangePickerSingleBinding.bind(datepickerRangePickerDelivery);

      id = com.eltetix.app.R.id.datepickerRangePickerPickup;
      View datepickerRangePickerPickup = ViewBindings.findChildViewById(rootView, id);
      if (datepickerRangePickerPickup == null) {
        break missingId;
      }
      // Runs only after the delivery half has bound, so a missing pickup view is reported after
      // the delivery binding has already been built.
      DatepickerRangePickerSingleBinding binding_datepickerRangePickerPickup = DatepickerRangePickerSingleBinding.bind(datepickerRangePickerPickup);

      // Both nested holders are passed in as already bound, so every field is ready when this
      // returns.
      return new DatepickerRangePickerBinding((LinearLayout) rootView,
          binding_datepickerRangePickerDelivery, binding_datepickerRangePickerPickup);
    }
    // Names only the outer child that was missing; failures inside the nested layouts are raised
    // by the nested bind calls.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
