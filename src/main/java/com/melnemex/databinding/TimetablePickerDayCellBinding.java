/*
 * Binds the timetable picker day cell layout, exposing its day description and day name text views
 * under a LinearLayout root. inflate builds the tree, and bind looks up the description first and
 * then the name, returning a binding only when both are found.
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

public final class TimetablePickerDayCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timetablePickerDateDayDescription;

  @NonNull
  public final TextView timetablePickerDateDayName;

  private TimetablePickerDayCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timetablePickerDateDayDescription,
      @NonNull TextView timetablePickerDateDayName) {
    this.rootView = rootView;
    this.timetablePickerDateDayDescription = timetablePickerDateDayDescription;
    this.timetablePickerDateDayName = timetablePickerDateDayName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimetablePickerDayCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetablePickerDayCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the inflated root because attach is false. The parent, if given, only
    // supplies layout parameters unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.timetable_picker_day_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetablePickerDayCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.timetablePickerDateDayDescription;
      TextView timetablePickerDateDayDescription = ViewBindings.findChildViewById(rootView, id);
      if (timetablePickerDateDayDescription == null) {
        break missingId;
      }

      id = R.id.timetablePickerDateDayName;
      TextView timetablePickerDateDayName = ViewBindings.findChildViewById(rootView, id);
      if (timetablePickerDateDayName == null) {
        break missingId;
      }

      return new TimetablePickerDayCellBinding((LinearLayout) rootView,
          timetablePickerDateDayDescription, timetablePickerDateDayName);
    }
    // Since the description is checked first, a layout missing both views reports
    // timetablePickerDateDayDescription. The name's id can appear in the message only when the
    // description is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
