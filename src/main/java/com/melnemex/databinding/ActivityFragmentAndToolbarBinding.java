/*
 * Inflates or wraps activity_fragment_and_toolbar and exposes its FrameLayout container, AppCompat
 * Toolbar and a TextView under a CoordinatorLayout root. inflate hands the inflated view to bind.
 * bind finds the three children in order and throws, naming the first absent one, if any is
 * missing.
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

public final class ActivityFragmentAndToolbarBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flEmptyFragmentContainer;

  @NonNull
  public final Toolbar tbEmpty;

  @NonNull
  public final TextView tvEmptyToolbarTitle;

  private ActivityFragmentAndToolbarBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flEmptyFragmentContainer, @NonNull Toolbar tbEmpty,
      @NonNull TextView tvEmptyToolbarTitle) {
    this.rootView = rootView;
    this.flEmptyFragmentContainer = flEmptyFragmentContainer;
    this.tbEmpty = tbEmpty;
    this.tvEmptyToolbarTitle = tvEmptyToolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentAndToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentAndToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root rather than the
    // parent; attaching, when asked, goes through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment_and_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentAndToolbarBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the ID being searched; for example, a missing tbEmpty is reported even though
    // flEmptyFragmentContainer was found.
    missingId: {
      // The first ID is from com.melnemex.R. The next two come from com.eltetix.app.R.
      id = R.id.flEmptyFragmentContainer;
      FrameLayout flEmptyFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flEmptyFragmentContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tbEmpty;
      Toolbar tbEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tbEmpty == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvEmptyToolbarTitle;
      TextView tvEmptyToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyToolbarTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // CoordinatorLayout.
      return new ActivityFragmentAndToolbarBinding((CoordinatorLayout) rootView,
          flEmptyFragmentContainer, tbEmpty, tvEmptyToolbarTitle);
    }
    // getResourceName turns the numeric ID into a package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
