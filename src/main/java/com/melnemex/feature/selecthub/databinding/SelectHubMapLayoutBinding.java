/*
 * Wraps the select_hub_map_layout layout, whose root is a single FrameLayout with no children
 * looked up. bind casts that root and stores it as both rootView and flMap, so the two fields are
 * one container.
 */
package com.melnemex.feature.selecthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melnemex.feature.selecthub.R;

public final class SelectHubMapLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flMap;

  private SelectHubMapLayoutBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMap) {
    this.rootView = rootView;
    this.flMap = flMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHubMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHubMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_hub_map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHubMapLayoutBinding bind(@NonNull View rootView) {
    // Needed because a cast of null succeeds in Java; without it a null root would end up in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout flMap = (FrameLayout) rootView;

    return new SelectHubMapLayoutBinding((FrameLayout) rootView, flMap);
  }
}
