/*
 * Wraps the authentication layout, whose top FrameLayout is itself the fragment container. No id
 * lookups happen, so bind only checks for null and casts.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.R;

public final class ActivityAuthenticationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds the same object as rootView, so this field and getRoot return one view.
   */
  @NonNull
  public final FrameLayout flAuthenticationFragmentContainer;

  private ActivityAuthenticationBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flAuthenticationFragmentContainer) {
    this.rootView = rootView;
    this.flAuthenticationFragmentContainer = flAuthenticationFragmentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation does not attach; the root is added explicitly only when attachToParent is true,
   * which then requires a non-null parent.
   */
  @NonNull
  public static ActivityAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the other bindings, there are no child views to look up, so the only failures are a
   * null argument and a root of the wrong class.
   */
  @NonNull
  public static ActivityAuthenticationBinding bind(@NonNull View rootView) {
    // A null root is rejected with a NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting throws ClassCastException if the view passed in is not a FrameLayout, before any
    // instance is built.
    FrameLayout flAuthenticationFragmentContainer = (FrameLayout) rootView;

    return new ActivityAuthenticationBinding((FrameLayout) rootView,
        flAuthenticationFragmentContainer);
  }
}
