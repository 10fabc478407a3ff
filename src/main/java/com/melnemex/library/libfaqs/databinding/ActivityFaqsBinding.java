/*
 * Binds the views of the activity_faqs layout. inflate builds the layout and hands its root to
 * bind, which finds the frame container and the toolbar by ID and wraps them together with the
 * root. The root must be a CoordinatorLayout, or the cast in bind throws ClassCastException.
 */
package com.melnemex.library.libfaqs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.melnemex.library.libfaqs.R;

public final class ActivityFaqsBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final FrameLayout flRelaxServiceFragmentContainer;

  public final Toolbar tb;

  private ActivityFaqsBinding(CoordinatorLayout rootView,
      FrameLayout flRelaxServiceFragmentContainer, Toolbar tb) {
    this.rootView = rootView;
    this.flRelaxServiceFragmentContainer = flRelaxServiceFragmentContainer;
    this.tb = tb;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityFaqsBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not applied and the caller
    // attaches the view itself.
    return inflate(inflater, null, false);
  }

  public static ActivityFaqsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then adds the root only when asked; parent still supplies layout
    // params, and it must be non-null when attachToParent is true or addView throws.
    View root = inflater.inflate(R.layout.activity_faqs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityFaqsBinding bind(View rootView) {
    // Looks up each required child view; throws naming the first one that is missing.
    int id;
    missingId: {
      id = R.id.flRelaxServiceFragmentContainer;
      FrameLayout flRelaxServiceFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flRelaxServiceFragmentContainer == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      return new ActivityFaqsBinding((CoordinatorLayout) rootView,
          flRelaxServiceFragmentContainer, tb);
    }
    // Only reached through a break; getResourceName turns the numeric id into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
