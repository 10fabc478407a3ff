/*
 * Gives typed access to the subscription screen's layout: a CoordinatorLayout root, its Toolbar,
 * the toolbar title TextView and a FrameLayout. Both inflate overloads inflate the layout
 * unattached, optionally add it to the given parent, and return the result of bind. bind resolves
 * the three children and fails with a NullPointerException on the first one that is absent.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ActivitySubscriptionBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flSubscriptionFragmentContainer;

  @NonNull
  public final Toolbar tbSubscription;

  @NonNull
  public final TextView tvSubscriptionToolbarTitle;

  private ActivitySubscriptionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flSubscriptionFragmentContainer, @NonNull Toolbar tbSubscription,
      @NonNull TextView tvSubscriptionToolbarTitle) {
    this.rootView = rootView;
    this.flSubscriptionFragmentContainer = flSubscriptionFragmentContainer;
    this.tbSubscription = tbSubscription;
    this.tvSubscriptionToolbarTitle = tvSubscriptionToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. The root stays detached, and no container supplies
   * its layout parameters.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order container, toolbar, title. Because id is assigned before each one,
    // breaking out leaves it naming exactly the view that failed.
    missingId: {
      id = R.id.flSubscriptionFragmentContainer;
      FrameLayout flSubscriptionFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flSubscriptionFragmentContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tbSubscription;
      Toolbar tbSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tbSubscription == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSubscriptionToolbarTitle;
      TextView tvSubscriptionToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscriptionToolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CoordinatorLayout.
      return new ActivitySubscriptionBinding((CoordinatorLayout) rootView,
          flSubscriptionFragmentContainer, tbSubscription, tvSubscriptionToolbarTitle);
    }
    // Only a failed lookup reaches here. The numeric id is converted to its resource name so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
