/*
 * Wraps a time slot row layout: a LinearLayout root with a text view between top and bottom
 * separator views. Callers obtain it through either inflate overload or by calling bind on an
 * existing root. bind checks the bottom separator, then the top one, then the text, and throws for
 * the first that is absent.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ItemTimeslotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View timeSlotBottomSeparator;

  @NonNull
  public final View timeSlotTopSeparator;

  @NonNull
  public final TextView tvTimeSlot;

  private ItemTimeslotBinding(@NonNull LinearLayout rootView,
      @NonNull View timeSlotBottomSeparator, @NonNull View timeSlotTopSeparator,
      @NonNull TextView tvTimeSlot) {
    this.rootView = rootView;
    this.timeSlotBottomSeparator = timeSlotBottomSeparator;
    this.timeSlotTopSeparator = timeSlotTopSeparator;
    this.tvTimeSlot = tvTimeSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimeslotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimeslotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps root pointing at the row itself for bind. When
    // attachToParent is true the row is added below, and parent must be non-null.
    View root = inflater.inflate(R.layout.item_timeslot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimeslotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.timeSlotBottomSeparator;
      View timeSlotBottomSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotBottomSeparator == null) {
        break missingId;
      }

      id = R.id.timeSlotTopSeparator;
      View timeSlotTopSeparator = ViewBindings.findChildViewById(rootView, id);
      if (timeSlotTopSeparator == null) {
        break missingId;
      }

      id = R.id.tvTimeSlot;
      TextView tvTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSlot == null) {
        break missingId;
      }

      // All three views were found; the cast relies on the row's root being a LinearLayout.
      return new ItemTimeslotBinding((LinearLayout) rootView, timeSlotBottomSeparator,
          timeSlotTopSeparator, tvTimeSlot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
