/*
 * Inflates or wraps activity_my_incidents and exposes its RecyclerView and the custom Toolbar
 * alongside the ConstraintLayout root. bind looks up rv and then tb, and throws if either is
 * absent, naming the first missing ID. Both inflate overloads end in bind.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityMyIncidentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rv;

  /**
   * Typed as the Toolbar class from com.melnemex.core.resources.ui.customview.toolbar.child, not
   * the androidx one.
   */
  @NonNull
  public final Toolbar tb;

  private ActivityMyIncidentsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
      @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.rv = rv;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyIncidentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyIncidentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when attachToParent is true, which then requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.activity_my_incidents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyIncidentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rv's ID is taken from com.melnemex.relax.R, tb's from com.eltetix.app.R, and the layout from
      // com.melnemex.R.
      id = com.melnemex.relax.R.id.rv;
      // If rv is absent, the search stops here and tb is never checked.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException.
      return new ActivityMyIncidentsBinding((ConstraintLayout) rootView, rv, tb);
    }
    // id holds whichever of the two IDs was being searched when the lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
