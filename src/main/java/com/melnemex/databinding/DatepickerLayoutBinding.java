/*
 * Binds the datepicker_layout views: a picker container, a progress bar and three text views under
 * a FrameLayout root. Either inflate overload routes through bind, which resolves the five
 * children in a fixed order and stops at the first one missing. The resulting holder gives callers
 * direct references for filling in the date and hour and for showing progress.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

/**
 * Fields are final and set only by the private constructor, so a holder always refers to one
 * inflated tree.
 */
public final class DatepickerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout pickerContainer;

  /**
   * Bound like the text views; whether it is shown or hidden is left to the caller.
   */
  @NonNull
  public final ProgressBar progressBarConfirmAuthorizations;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewHour;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Private; bind is the only caller, and it passes only views it has checked for null.
   */
  private DatepickerLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout pickerContainer,
      @NonNull ProgressBar progressBarConfirmAuthorizations, @NonNull TextView textViewDate,
      @NonNull TextView textViewHour, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.pickerContainer = pickerContainer;
    this.progressBarConfirmAuthorizations = progressBarConfirmAuthorizations;
    this.textViewDate = textViewDate;
    this.textViewHour = textViewHour;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DatepickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatepickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the FrameLayout root, which bind casts.
    // Attaching, if asked for, is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.datepicker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as its root is a FrameLayout; any other root
   * type fails the cast in the return.
   */
  @NonNull
  public static DatepickerLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping construction and reaching the throw.
    missingId: {
      id = com.eltetix.app.R.id.pickerContainer;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.progressBarConfirmAuthorizations;
      ProgressBar progressBarConfirmAuthorizations = ViewBindings.findChildViewById(rootView, id);
      if (progressBarConfirmAuthorizations == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textViewDate;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textViewHour;
      TextView textViewHour = ViewBindings.findChildViewById(rootView, id);
      if (textViewHour == null) {
        break missingId;
      }

      // This lookup takes its id from an R class in another package; id is still set first, so a
      // miss here reports that id's resource name.
      id = com.melnemex.relax.R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only if all five lookups returned views.
      return new DatepickerLayoutBinding((FrameLayout) rootView, pickerContainer,
          progressBarConfirmAuthorizations, textViewDate, textViewHour, textViewTitle);
    }
    // Builds the error text from the resource name of the last id tried. For example, a missing
    // textViewHour, the fourth of five, is named, and the title is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
