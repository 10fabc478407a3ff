/*
 * Maps the relax services screen layout, a CoordinatorLayout root holding a FrameLayout fragment
 * container and a ToolbarIb, to typed fields. inflate() builds the layout and passes its root to
 * bind(), which finds both children by id. A missing child makes bind() throw a
 * NullPointerException naming its id.
 */
package com.melnemex.relax.databinding;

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
import com.melnemex.relax.R;

public final class ActivityRelaxServicesBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout flRelaxServiceFragmentContainer;

  @NonNull
  public final ToolbarIb tb;

  private ActivityRelaxServicesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout flRelaxServiceFragmentContainer, @NonNull ToolbarIb tb) {
    this.rootView = rootView;
    this.flRelaxServiceFragmentContainer = flRelaxServiceFragmentContainer;
    this.tb = tb;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelaxServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelaxServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; when attachToParent is true, a
    // non-null parent receives it through addView.
    View root = inflater.inflate(R.layout.activity_relax_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelaxServicesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // The container is checked before the toolbar. If both are missing, the message names only the
    // container id, because the first break stops the search.
    missingId: {
      id = R.id.flRelaxServiceFragmentContainer;
      FrameLayout flRelaxServiceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRelaxServiceFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tb;
      ToolbarIb tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The root has to be a CoordinatorLayout here, unlike the ConstraintLayout roots of the
      // other screens; another root type throws ClassCastException.
      return new ActivityRelaxServicesBinding((CoordinatorLayout) rootView,
          flRelaxServiceFragmentContainer, tb);
    }
    // The numeric id is converted to its package:id/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
