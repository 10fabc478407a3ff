/*
 * Gives typed access to the views of the datepicker_range_picker_single layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, so a freshly inflated tree and an existing
 * tree go through the same checks. bind looks up eight child views by id and builds an instance
 * only when every one of them is found. After that, the object never changes: its public fields
 * and getRoot return the same views for its whole life, so callers work on those views directly
 * instead of searching the tree again.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class DatepickerRangePickerSingleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final LinearLayout dateTimeLabel;

  @NonNull
  public final ConstraintLayout dateTimeLabelContainer;

  @NonNull
  public final TextView dateTimeLabelHolder;

  @NonNull
  public final ImageView icCalendar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView timeLabel;

  @NonNull
  public final TextView visitTypeTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every required view has
   * been found; each argument is stored unchanged.
   */
  private DatepickerRangePickerSingleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dateLabel, @NonNull LinearLayout dateTimeLabel,
      @NonNull ConstraintLayout dateTimeLabelContainer, @NonNull TextView dateTimeLabelHolder,
      @NonNull ImageView icCalendar, @NonNull ProgressBar progressBar,
      @NonNull TextView timeLabel, @NonNull TextView visitTypeTitle) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.dateTimeLabel = dateTimeLabel;
    this.dateTimeLabelContainer = dateTimeLabelContainer;
    this.dateTimeLabelHolder = dateTimeLabelHolder;
    this.icCalendar = icCalendar;
    this.progressBar = progressBar;
    this.timeLabel = timeLabel;
    this.visitTypeTitle = visitTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout handed to bind; add this view to a window or parent, not one of
    // the child fields.
    return rootView;
  }

  @NonNull
  public static DatepickerRangePickerSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere, so the caller must place getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DatepickerRangePickerSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build fitting layout params, but attachToRoot is
    // always false here: with true, the inflater would return the parent instead of the layout
    // root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.datepicker_range_picker_single, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must be non-null then, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DatepickerRangePickerSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.dateLabel;
      // findChildViewById searches only the views below rootView, not rootView itself, and gives
      // null when no view has the id.
      TextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.dateTimeLabel;
      LinearLayout dateTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLabel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.dateTimeLabelContainer;
      ConstraintLayout dateTimeLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLabelContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.dateTimeLabelHolder;
      TextView dateTimeLabelHolder = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeLabelHolder == null) {
        break missingId;
      }

      // This id comes from com.melnemex.R while its neighbours use another R class. The lookup only
      // uses the int value.
      id = R.id.icCalendar;
      ImageView icCalendar = ViewBindings.findChildViewById(rootView, id);
      if (icCalendar == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.timeLabel;
      TextView timeLabel = ViewBindings.findChildViewById(rootView, id);
      if (timeLabel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.visitTypeTitle;
      TextView visitTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (visitTypeTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new DatepickerRangePickerSingleBinding((LinearLayout) rootView, dateLabel,
          dateTimeLabel, dateTimeLabelContainer, dateTimeLabelHolder, icCalendar, progressBar,
          timeLabel, visitTypeTitle);
    }
    // id still holds the value set just before the failed lookup, so it turns into the resource
    // name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without one of these views is rejected at bind time, instead of
    // leaving a null in a @NonNull field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
