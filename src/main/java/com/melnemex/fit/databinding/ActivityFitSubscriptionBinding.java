/*
 * Binds R.layout.activity_fit_subscription, a CoordinatorLayout root holding a FrameLayout and a
 * ToolbarIb, to typed final fields. inflate builds the tree detached and optionally adds it to a
 * parent, and then passes the root to bind. bind finds both children in order and returns the
 * binding, or throws a NullPointerException naming the first missing id.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.ui.customview.toolbar.child.ToolbarIb;
import com.melnemex.fit.R;

public final class ActivityFitSubscriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayoutFragmentContainer;

  @NonNull
  public final ToolbarIb tb;

  private ActivityFitSubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayoutFragmentContainer, @NonNull ToolbarIb tb) {
    this.rootView = rootView;
    this.frameLayoutFragmentContainer = frameLayoutFragmentContainer;
    this.tb = tb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated layout root rather than the parent; the addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fit_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitSubscriptionBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    // frameLayoutFragmentContainer is checked before tb, so if both are missing the exception
    // names frameLayoutFragmentContainer.
    missingId: {
      id = R.id.frameLayoutFragmentContainer;
      FrameLayout frameLayoutFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tb;
      ToolbarIb tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException even when
      // both children exist.
      return new ActivityFitSubscriptionBinding((CoordinatorLayout) rootView,
          frameLayoutFragmentContainer, tb);
    }
    // getResourceName turns the stored integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
