/*
 * Gives typed access to a schedule row: a ConstraintLayout root holding the TextViews
 * tvScheduleDay and tvScheduleTime. Both inflate overloads end in bind. bind looks up the two
 * children in that order and either returns a new binding or throws a NullPointerException naming
 * the first one absent.
 */
package com.melnemex.works.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.works.R;

public final class RowScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvScheduleDay;

  @NonNull
  public final TextView tvScheduleTime;

  private RowScheduleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvScheduleDay,
      @NonNull TextView tvScheduleTime) {
    this.rootView = rootView;
    this.tvScheduleDay = tvScheduleDay;
    this.tvScheduleTime = tvScheduleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the row detached with no parent, so root layout parameters from the layout file are not
   * applied; the three-argument overload with a parent keeps them.
   */
  @NonNull
  public static RowScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowScheduleBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on a miss, id holds the missing view's ID.
    int id;
    // tvScheduleDay is looked up first, so if both TextViews are missing only tvScheduleDay is
    // reported.
    missingId: {
      id = R.id.tvScheduleDay;
      TextView tvScheduleDay = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleDay == null) {
        break missingId;
      }

      id = R.id.tvScheduleTime;
      TextView tvScheduleTime = ViewBindings.findChildViewById(rootView, id);
      if (tvScheduleTime == null) {
        break missingId;
      }

      return new RowScheduleBinding((ConstraintLayout) rootView, tvScheduleDay, tvScheduleTime);
    }
    // Reached only by a break, with id still holding the ID assigned just before the failed
    // lookup; for a missing tvScheduleTime the message ends in id/tvScheduleTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
