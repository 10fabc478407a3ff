/*
 * Inflates or wraps activity_jeff_main, exposing a BottomNavigationView, a FrameLayout and the
 * root ConstraintLayout. bind finds the two children by ID and reuses the root for the third
 * field. A missing child ends in an exception naming its resource.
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

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melnemex.R;

public final class ActivityJeffMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout containerFrameLayout;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout flJeffMainContainer;

  private ActivityJeffMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FrameLayout containerFrameLayout, @NonNull ConstraintLayout flJeffMainContainer) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.containerFrameLayout = containerFrameLayout;
    this.flJeffMainContainer = flJeffMainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJeffMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJeffMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params while attachToRoot false keeps the returned view the
    // layout root; with attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_jeff_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJeffMainBinding bind(@NonNull View rootView) {
    int id;
    // bottomNavigationView is checked before containerFrameLayout, so if both are absent only
    // bottomNavigationView is reported.
    missingId: {
      id = R.id.bottomNavigationView;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.containerFrameLayout;
      FrameLayout containerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerFrameLayout == null) {
        break missingId;
      }

      // No lookup or null check here; the only requirement is the ConstraintLayout cast, which
      // throws ClassCastException for any other root type.
      ConstraintLayout flJeffMainContainer = (ConstraintLayout) rootView;

      return new ActivityJeffMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          containerFrameLayout, flJeffMainContainer);
    }
    // id still holds the ID from the last attempted lookup, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
