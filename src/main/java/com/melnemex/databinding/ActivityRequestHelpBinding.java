/*
 * Holds typed references to the request-help screen's layout: a CoordinatorLayout root, an
 * androidx Toolbar, the toolbar's title TextView and a FrameLayout. The inflate overloads inflate
 * the layout and delegate to bind. bind looks up the three children in order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ActivityRequestHelpBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flRequestHelpFragmentContainer;

  @NonNull
  public final Toolbar tbRequestHelp;

  @NonNull
  public final TextView tvRequestHelpToolbarTitle;

  private ActivityRequestHelpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flRequestHelpFragmentContainer, @NonNull Toolbar tbRequestHelp,
      @NonNull TextView tvRequestHelpToolbarTitle) {
    this.rootView = rootView;
    this.flRequestHelpFragmentContainer = flRequestHelpFragmentContainer;
    this.tbRequestHelp = tbRequestHelp;
    this.tvRequestHelpToolbarTitle = tvRequestHelpToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRequestHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRequestHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching happens in the next step and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_request_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRequestHelpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so after a break it holds the id of the first missing
    // child. For example, if the container is found but the toolbar is not, it holds the toolbar's
    // id.
    missingId: {
      id = R.id.flRequestHelpFragmentContainer;
      FrameLayout flRequestHelpFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRequestHelpFragmentContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tbRequestHelp;
      Toolbar tbRequestHelp = ViewBindings.findChildViewById(rootView, id);
      if (tbRequestHelp == null) {
        break missingId;
      }

      id = R.id.tvRequestHelpToolbarTitle;
      TextView tvRequestHelpToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestHelpToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed. The root must be a CoordinatorLayout or the
      // cast throws.
      return new ActivityRequestHelpBinding((CoordinatorLayout) rootView,
          flRequestHelpFragmentContainer, tbRequestHelp, tvRequestHelpToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
