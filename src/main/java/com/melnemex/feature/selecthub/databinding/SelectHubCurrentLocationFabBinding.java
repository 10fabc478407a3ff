/*
 * Wraps the select_hub_current_location_fab layout, whose root is a single FloatingActionButton
 * with no children to look up. bind casts the root and stores it twice, as rootView and as
 * fabCurrentLocation, so both fields point to the same button.
 */
package com.melnemex.feature.selecthub.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnemex.feature.selecthub.R;

public final class SelectHubCurrentLocationFabBinding implements ViewBinding {
  @NonNull
  private final FloatingActionButton rootView;

  @NonNull
  public final FloatingActionButton fabCurrentLocation;

  private SelectHubCurrentLocationFabBinding(@NonNull FloatingActionButton rootView,
      @NonNull FloatingActionButton fabCurrentLocation) {
    this.rootView = rootView;
    this.fabCurrentLocation = fabCurrentLocation;
  }

  @Override
  @NonNull
  public FloatingActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectHubCurrentLocationFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectHubCurrentLocationFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.select_hub_current_location_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectHubCurrentLocationFabBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would pass silently into
    // both fields; the @NonNull annotation alone does not stop it at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup by id is done; a root of any other type throws ClassCastException here.
    FloatingActionButton fabCurrentLocation = (FloatingActionButton) rootView;

    return new SelectHubCurrentLocationFabBinding((FloatingActionButton) rootView,
        fabCurrentLocation);
  }
}
