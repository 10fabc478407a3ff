/*
 * Binds the activity_turn_scheduled layout: a CoordinatorLayout root holding a toolbar and a
 * FrameLayout container. It follows the same inflate-then-bind path as the other bindings here.
 * inflate builds the view tree, and bind resolves both children by ID, returning a populated
 * instance or throwing on the first one absent.
 */
package com.melnemex.feature.turnscheduled.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.feature.turnscheduled.R;

public final class ActivityTurnScheduledBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flTurnCancellationFragmentContainer;

  @NonNull
  public final Toolbar tb;

  private ActivityTurnScheduledBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flTurnCancellationFragmentContainer, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.flTurnCancellationFragmentContainer = flTurnCancellationFragmentContainer;
    this.tb = tb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTurnScheduledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnScheduledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As with the other bindings, inflation itself never attaches the root. A true attachToParent
    // needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_turn_scheduled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTurnScheduledBinding bind(@NonNull View rootView) {
    // id holds the last looked-up ID so a missing view can be reported by name.
    int id;
    // The container is checked before the toolbar, so if both are missing the exception names
    // flTurnCancellationFragmentContainer.
    missingId: {
      id = R.id.flTurnCancellationFragmentContainer;
      FrameLayout flTurnCancellationFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTurnCancellationFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here instead of the
      // missing-view error.
      return new ActivityTurnScheduledBinding((CoordinatorLayout) rootView,
          flTurnCancellationFragmentContainer, tb);
    }
    // id still holds whichever of the two lookups failed, because the break leaves the block right
    // after that assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
