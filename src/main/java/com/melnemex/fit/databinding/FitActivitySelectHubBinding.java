/*
 * Wraps the root of the fit_activity_select_hub layout as a ConstraintLayout and exposes no child
 * views. inflate builds the tree and passes its root to bind, which only checks for null and
 * casts.
 */
package com.melnemex.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnemex.fit.R;

public final class FitActivitySelectHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FitActivitySelectHubBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitActivitySelectHubBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitActivitySelectHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning this root rather than the parent; attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.fit_activity_select_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitActivitySelectHubBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check; without it a null root would pass the cast
    // and yield a binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new FitActivitySelectHubBinding((ConstraintLayout) rootView);
  }
}
