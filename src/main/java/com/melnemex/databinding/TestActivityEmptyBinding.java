/*
 * Binds the empty test activity layout, whose only typed child is a frame layout container found
 * by id under a ConstraintLayout root. inflate builds the tree and bind resolves that single child
 * or throws.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class TestActivityEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flTestEmptyActivityFragmentContainer;

  private TestActivityEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flTestEmptyActivityFragmentContainer) {
    this.rootView = rootView;
    this.flTestEmptyActivityFragmentContainer = flTestEmptyActivityFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestActivityEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a parent and nothing is
    // attached; the root stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestActivityEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.test_activity_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestActivityEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flTestEmptyActivityFragmentContainer;
      FrameLayout flTestEmptyActivityFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flTestEmptyActivityFragmentContainer == null) {
        break missingId;
      }

      // Only one lookup can fail here, so the exception below always names
      // flTestEmptyActivityFragmentContainer. A root that is not a ConstraintLayout fails the cast
      // instead.
      return new TestActivityEmptyBinding((ConstraintLayout) rootView,
          flTestEmptyActivityFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
