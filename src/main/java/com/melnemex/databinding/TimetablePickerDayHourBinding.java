/*
 * Wraps the timetable_picker_day_hour layout, holding its LinearLayout root and its hour-range
 * TextView. Both inflate overloads end in bind, which resolves the child once, so callers then use
 * the field instead of repeating view lookups.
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

public final class TimetablePickerDayHourBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timetablePickerHourRange;

  private TimetablePickerDayHourBinding(@NonNull LinearLayout rootView,
      @NonNull TextView timetablePickerHourRange) {
    this.rootView = rootView;
    this.timetablePickerHourRange = timetablePickerHourRange;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The narrowed return type gives callers the LinearLayout without a cast.
    return rootView;
  }

  @NonNull
  public static TimetablePickerDayHourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimetablePickerDayHourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here and attaching happens below, so attachToParent
    // true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.timetable_picker_day_hour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimetablePickerDayHourBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.timetablePickerHourRange;
      TextView timetablePickerHourRange = ViewBindings.findChildViewById(rootView, id);
      if (timetablePickerHourRange == null) {
        break missingId;
      }

      // Casting a root that is not a LinearLayout throws ClassCastException, and only after the
      // child lookup has already passed.
      return new TimetablePickerDayHourBinding((LinearLayout) rootView, timetablePickerHourRange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
