/*
 * Binds layout_empty_timetables, a ConstraintLayout holding an image plus title and body text.
 * Besides standalone inflation, FragmentPageTurnScheduledBinding calls bind on an included copy of
 * this layout. Any failure here therefore also surfaces while binding that page, and the error
 * names the view from this file rather than the included block.
 */
package com.melnemex.feature.turnscheduled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.turnscheduled.R;

public final class LayoutEmptyTimetablesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClosed;

  @NonNull
  public final TextView tvClosedBody;

  @NonNull
  public final TextView tvClosedTitle;

  private LayoutEmptyTimetablesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClosed, @NonNull TextView tvClosedBody, @NonNull TextView tvClosedTitle) {
    this.rootView = rootView;
    this.ivClosed = ivClosed;
    this.tvClosedBody = tvClosedBody;
    this.tvClosedTitle = tvClosedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyTimetablesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyTimetablesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty_timetables, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When called from FragmentPageTurnScheduledBinding, rootView is the included view found under
   * clEmptyTimetables, so the lookups below search only inside that block.
   */
  @NonNull
  public static LayoutEmptyTimetablesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // The checks run in the order ivClosed, tvClosedBody, tvClosedTitle. For example, with both
    // text views missing, id is R.id.tvClosedBody when the break runs, so that is the name
    // reported.
    missingId: {
      id = R.id.ivClosed;
      ImageView ivClosed = ViewBindings.findChildViewById(rootView, id);
      if (ivClosed == null) {
        break missingId;
      }

      id = R.id.tvClosedBody;
      TextView tvClosedBody = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedBody == null) {
        break missingId;
      }

      id = R.id.tvClosedTitle;
      TextView tvClosedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvClosedTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; an included block of another type throws
      // ClassCastException here, also during the page binding.
      return new LayoutEmptyTimetablesBinding((ConstraintLayout) rootView, ivClosed, tvClosedBody,
          tvClosedTitle);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
