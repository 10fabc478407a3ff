/*
 * Binds the item_provider_opening_timetable layout: a LinearLayout root with two required text
 * views, one for the day and one for its time slot. inflate creates the root and passes it to
 * bind. bind finds both text views and throws a NullPointerException naming the first one missing.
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

public final class ItemProviderOpeningTimetableBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTimetableDay;

  @NonNull
  public final TextView tvTimetableSlot;

  private ItemProviderOpeningTimetableBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTimetableDay, @NonNull TextView tvTimetableSlot) {
    this.rootView = rootView;
    this.tvTimetableDay = tvTimetableDay;
    this.tvTimetableSlot = tvTimetableSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProviderOpeningTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProviderOpeningTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so bind receives the LinearLayout root rather than the
    // parent it would get with true.
    View root = inflater.inflate(R.layout.item_provider_opening_timetable, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProviderOpeningTimetableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The day view is looked up first, so if both ids are absent the message names
      // tvTimetableDay.
      id = R.id.tvTimetableDay;
      TextView tvTimetableDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimetableDay == null) {
        break missingId;
      }

      id = R.id.tvTimetableSlot;
      TextView tvTimetableSlot = ViewBindings.findChildViewById(rootView, id);
      if (tvTimetableSlot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, and only
      // after both lookups have succeeded.
      return new ItemProviderOpeningTimetableBinding((LinearLayout) rootView, tvTimetableDay,
          tvTimetableSlot);
    }
    // id holds the id of the lookup that broke out of the block, either R.id.tvTimetableDay or
    // R.id.tvTimetableSlot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
