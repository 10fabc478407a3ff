/*
 * Binds the timetable_picker_layout view tree: a FrameLayout root holding cancel and save buttons,
 * two RecyclerViews for days and hours, and two FrameLayouts for the picker container and its
 * shadow. inflate creates the tree and optionally attaches it, then bind looks up all six children
 * in a fixed order. A binding is returned only when every child is present, and it keeps direct
 * references so later code skips repeated lookups.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class TimetablePickerLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView recyclerViewDay;

  @NonNull
  public final RecyclerView recyclerViewHour;

  @NonNull
  public final FrameLayout timetablePickerContainer;

  @NonNull
  public final FrameLayout timetablePickerShadow;

  /**
   * Private, so instances come only from bind, which has already checked that each view is
   * present.
   */
  private TimetablePickerLayoutBinding(@NonNull FrameLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull RecyclerView recyclerViewDay,
      @NonNull RecyclerView recyclerViewHour, @NonNull FrameLayout timetablePickerContainer,
      @NonNull FrameLayout timetablePickerShadow) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.recyclerViewDay = recyclerViewDay;
    this.recyclerViewHour = recyclerViewHour;
    this.timetablePickerContainer = timetablePickerContainer;
    this.timetablePickerShadow = timetablePickerShadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetablePickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container; use the three-argument form
    // when the view will live inside one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetablePickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, and the view is added by hand afterwards, so
    // bind always receives the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.timetable_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetablePickerLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, so when several children are missing the error names the first
      // one, for example btnCancel before btnSave.
      id = com.eltetix.app.R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.recyclerViewDay;
      RecyclerView recyclerViewDay = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDay == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.recyclerViewHour;
      RecyclerView recyclerViewHour = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHour == null) {
        break missingId;
      }

      // This id comes from a different R class than the neighbouring lookups; findChildViewById
      // compares only the integer value.
      id = R.id.timetablePickerContainer;
      FrameLayout timetablePickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (timetablePickerContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.timetablePickerShadow;
      FrameLayout timetablePickerShadow = ViewBindings.findChildViewById(rootView, id);
      if (timetablePickerShadow == null) {
        break missingId;
      }

      return new TimetablePickerLayoutBinding((FrameLayout) rootView, btnCancel, btnSave,
          recyclerViewDay, recyclerViewHour, timetablePickerContainer, timetablePickerShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
