/*
 * Wraps the root of the relax main layout. There are no child fields, so bind() only checks that
 * the root is non-null and casts it, and inflate() builds the layout and passes its root to
 * bind().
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

public final class ActivityRelaxMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityRelaxMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRelaxMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRelaxMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the call returns the layout root rather than parent; attaching
    // is done with addView instead.
    View root = inflater.inflate(R.layout.activity_relax_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRelaxMainBinding bind(@NonNull View rootView) {
    // The root is the only view this binding holds, so this null check is the only validation and
    // no child lookups happen.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityRelaxMainBinding((ConstraintLayout) rootView);
  }
}
