/*
 * Wraps the dialog_busy_timetable layout, with a ConstraintLayout root, in an object with one
 * field for each of its five views: two buttons, an image and two texts. Inflating goes through
 * the inflate overloads, and both of them pass the resulting tree to bind. bind also accepts a
 * tree the caller already has. It resolves each view by id in a fixed order and fails on the first
 * one it cannot find, so a returned instance always has all five fields set.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class DialogBusyTimetableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBusyTimetablePrimaryAction;

  @NonNull
  public final Button btnBusyTimetableSecondaryAction;

  @NonNull
  public final ImageView ivBusyTimetable;

  @NonNull
  public final TextView tvBusyTimetableDescription;

  @NonNull
  public final TextView tvBusyTimetableTitle;

  /**
   * Only bind calls this, once every lookup has produced a view, so every field is filled in when
   * an instance exists.
   */
  private DialogBusyTimetableBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBusyTimetablePrimaryAction,
      @NonNull Button btnBusyTimetableSecondaryAction, @NonNull ImageView ivBusyTimetable,
      @NonNull TextView tvBusyTimetableDescription, @NonNull TextView tvBusyTimetableTitle) {
    this.rootView = rootView;
    this.btnBusyTimetablePrimaryAction = btnBusyTimetablePrimaryAction;
    this.btnBusyTimetableSecondaryAction = btnBusyTimetableSecondaryAction;
    this.ivBusyTimetable = ivBusyTimetable;
    this.tvBusyTimetableDescription = tvBusyTimetableDescription;
    this.tvBusyTimetableTitle = tvBusyTimetableTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received; this is the view to show or attach.
    return rootView;
  }

  @NonNull
  public static DialogBusyTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment; the caller
    // attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBusyTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; the parent only
    // shapes the layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_busy_timetable, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or addView fails with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBusyTimetableBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.btnBusyTimetablePrimaryAction;
      Button btnBusyTimetablePrimaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBusyTimetablePrimaryAction == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnBusyTimetableSecondaryAction;
      Button btnBusyTimetableSecondaryAction = ViewBindings.findChildViewById(rootView, id);
      if (btnBusyTimetableSecondaryAction == null) {
        break missingId;
      }

      // From here on, ids come from com.melnemex.R rather than the app R class. Only the int value
      // reaches the lookup.
      id = R.id.ivBusyTimetable;
      ImageView ivBusyTimetable = ViewBindings.findChildViewById(rootView, id);
      if (ivBusyTimetable == null) {
        break missingId;
      }

      id = R.id.tvBusyTimetableDescription;
      TextView tvBusyTimetableDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvBusyTimetableDescription == null) {
        break missingId;
      }

      id = R.id.tvBusyTimetableTitle;
      TextView tvBusyTimetableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBusyTimetableTitle == null) {
        break missingId;
      }

      // Runs only if all five views were found; rootView must be a ConstraintLayout, or this cast
      // throws ClassCastException.
      return new DialogBusyTimetableBinding((ConstraintLayout) rootView,
          btnBusyTimetablePrimaryAction, btnBusyTimetableSecondaryAction, ivBusyTimetable,
          tvBusyTimetableDescription, tvBusyTimetableTitle);
    }
    // Turns the id of the view that failed the lookup into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
