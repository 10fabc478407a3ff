/*
 * Binds the second timetable picker layout: cancel and save buttons, a progress bar, a
 * LinearLayout container and two RecyclerViews, all under a FrameLayout root. inflate builds the
 * tree, and bind resolves the six children in order, throwing with the first missing id. The
 * seventh field, timetablePickerContainer, is not looked up but taken from the root itself, so it
 * and getRoot refer to the same object.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class TimetablePicker2LayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recyclerContainer;

  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final RecyclerView recyclerViewHour;

  /**
   * Aliases rootView, so code holding this field and code calling getRoot act on one view.
   */
  @NonNull
  public final FrameLayout timetablePickerContainer;

  private TimetablePicker2LayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout recyclerContainer, @NonNull RecyclerView recyclerViewDay,
      @NonNull RecyclerView recyclerViewHour, @NonNull FrameLayout timetablePickerContainer) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.progressBar = progressBar;
    this.recyclerContainer = recyclerContainer;
    this.recyclerViewDay = recyclerViewDay;
    this.recyclerViewHour = recyclerViewHour;
    this.timetablePickerContainer = timetablePickerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetablePicker2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetablePicker2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root for bind rather than the parent;
    // attaching, when asked for, happens through addView below.
    View root = inflater.inflate(R.layout.timetable_picker2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetablePicker2LayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerContainer;
      LinearLayout recyclerContainer = ViewBindings.findChildViewById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewDay;
      RecyclerView recyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDay == null) {
        break missingId;
      }

      id = R.id.recyclerViewHour;
      RecyclerView recyclerViewHour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHour == null) {
        break missingId;
      }

      // The root view itself is the picker container.
      FrameLayout timetablePickerContainer = (FrameLayout) rootView;

      // The cast above and the one here act on the same rootView, so a root of another class
      // throws ClassCastException before the constructor runs. timetablePickerContainer can never
      // be the cause of the missing-view exception.
      return new TimetablePicker2LayoutBinding((FrameLayout) rootView, btnCancel, btnSave,
          progressBar, recyclerContainer, recyclerViewDay, recyclerViewHour,
          timetablePickerContainer);
    }
    // Only the six looked-up ids can reach this line. For example, a missing recyclerViewHour
    // leaves id at R.id.recyclerViewHour after the five earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
