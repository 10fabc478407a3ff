/*
 * Wraps the root of the relax select-hub layout. The layout has no child fields, so bind() checks
 * only that the root is non-null before casting it, and inflate() inflates the layout and passes
 * its root straight to bind().
 */
package com.melnemex.relax.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melnemex.relax.R;

public final class ActivityRelaxSelectHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityRelaxSelectHubBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelaxSelectHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelaxSelectHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout root is returned instead of parent; attaching, when
    // asked for, is done by addView.
    View root = inflater.inflate(R.layout.activity_relax_select_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelaxSelectHubBinding bind(@NonNull View rootView) {
    // With no child views to look up, a null root is the only failure this method detects.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
    return new ActivityRelaxSelectHubBinding((ConstraintLayout) rootView);
  }
}
