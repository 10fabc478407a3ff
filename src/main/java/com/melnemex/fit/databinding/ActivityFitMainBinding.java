/*
 * Binds R.layout.activity_fit_main, which holds a bottom navigation view, a FrameLayout and a
 * ToolbarIb, to typed final fields. inflate builds the tree detached and optionally adds it to a
 * parent, and then passes the root to bind. bind looks up the three children in order and builds
 * the object only when all are found; otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melnemex.core.resources.ui.customview.toolbar.child.ToolbarIb;
import com.melnemex.fit.R;

public final class ActivityFitMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ToolbarIb tb;

  private ActivityFitMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView, @NonNull FrameLayout fl,
      @NonNull ToolbarIb tb) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.fl = fl;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFitMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflated layout root, not the parent, comes back and reaches bind;
    // the manual addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_fit_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFitMainBinding bind(@NonNull View rootView) {
    // Leaves the labeled block with the id of the first view that is missing.
    int id;
    // Lookups run in the order bottomNavigationView, fl, tb; for example, if fl and tb are both
    // missing, the exception names fl.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.tb;
      ToolbarIb tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityFitMainBinding((ConstraintLayout) rootView, bottomNavigationView, fl, tb);
    }
    // The integer id is turned into its full resource name, of the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
