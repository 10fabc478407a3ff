/*
 * Inflates or wraps activity_order_history, exposing a FrameLayout container, an AppCompat Toolbar
 * and a TextView under a CoordinatorLayout root. All three children must be present. bind finds
 * them in order and, if one is missing, throws before any binding exists, naming the first absent
 * view.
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

public final class ActivityOrderHistoryBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flOrderHistoryFragmentContainer;

  @NonNull
  public final Toolbar tbOrderHistory;

  @NonNull
  public final TextView tvOrderHistoryToolbarTitle;

  private ActivityOrderHistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flOrderHistoryFragmentContainer, @NonNull Toolbar tbOrderHistory,
      @NonNull TextView tvOrderHistoryToolbarTitle) {
    this.rootView = rootView;
    this.flOrderHistoryFragmentContainer = flOrderHistoryFragmentContainer;
    this.tbOrderHistory = tbOrderHistory;
    this.tvOrderHistoryToolbarTitle = tvOrderHistoryToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false return the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; when attachToParent is true,
    // addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_order_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so the error path can name exactly the view that failed; for
    // example, with only tvOrderHistoryToolbarTitle missing, the first two lookups pass and the
    // message names that TextView.
    missingId: {
      id = R.id.flOrderHistoryFragmentContainer;
      FrameLayout flOrderHistoryFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flOrderHistoryFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tbOrderHistory;
      Toolbar tbOrderHistory = ViewBindings.findChildViewById(rootView, id);
      if (tbOrderHistory == null) {
        break missingId;
      }

      id = R.id.tvOrderHistoryToolbarTitle;
      TextView tvOrderHistoryToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderHistoryToolbarTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires a CoordinatorLayout root.
      return new ActivityOrderHistoryBinding((CoordinatorLayout) rootView,
          flOrderHistoryFragmentContainer, tbOrderHistory, tvOrderHistoryToolbarTitle);
    }
    // getResourceName turns the numeric ID into a package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
