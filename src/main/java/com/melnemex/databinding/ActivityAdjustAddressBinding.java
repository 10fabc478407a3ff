/*
 * Gives typed access to the adjust address layout, whose root is a CoordinatorLayout. The inflate
 * overloads create it from R.layout.activity_adjust_address, and bind resolves eight child views
 * in order. These are the confirm button, a floating action button, two image views, a
 * ConstraintLayout, a FrameLayout, the toolbar and a text view. As in the other bindings, the
 * first missing id stops binding with a NullPointerException naming it.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityAdjustAddressBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout because bind casts its argument to that class; getRoot returns it with
   * this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button addressAdjustConfirmButton;

  /**
   * The field name is the camel-case form of the snake-case id btn_auto_location, and that id name
   * is what an error message shows when this view is missing.
   */
  @NonNull
  public final FloatingActionButton btnAutoLocation;

  @NonNull
  public final ImageView mapFixedCenterMarker;

  @NonNull
  public final ImageView mapFixedCenterMarkerShadow;

  @NonNull
  public final ConstraintLayout mapFragmentContainer;

  @NonNull
  public final FrameLayout mapFragmentView;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView textViewPreselectedAddress;

  /**
   * Private constructor used only by bind after all eight lookups succeed.
   */
  private ActivityAdjustAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button addressAdjustConfirmButton,
      @NonNull FloatingActionButton btnAutoLocation, @NonNull ImageView mapFixedCenterMarker,
      @NonNull ImageView mapFixedCenterMarkerShadow,
      @NonNull ConstraintLayout mapFragmentContainer, @NonNull FrameLayout mapFragmentView,
      @NonNull Toolbar tb, @NonNull TextView textViewPreselectedAddress) {
    this.rootView = rootView;
    this.addressAdjustConfirmButton = addressAdjustConfirmButton;
    this.btnAutoLocation = btnAutoLocation;
    this.mapFixedCenterMarker = mapFixedCenterMarker;
    this.mapFixedCenterMarkerShadow = mapFixedCenterMarkerShadow;
    this.mapFragmentContainer = mapFragmentContainer;
    this.mapFragmentView = mapFragmentView;
    this.tb = tb;
    this.textViewPreselectedAddress = textViewPreselectedAddress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdjustAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false during inflation; the explicit addView attaches the root once, and it
   * needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityAdjustAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_adjust_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is cast to the declared local type, so a view of the wrong class under one
   * of these ids throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityAdjustAddressBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // A break lands just after this block, where id still holds the lookup that returned null.
    missingId: {
      id = com.eltetix.app.R.id.addressAdjustConfirmButton;
      Button addressAdjustConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (addressAdjustConfirmButton == null) {
        break missingId;
      }

      // Looked up by its snake-case resource id although the field uses camel case; the two names
      // must refer to the same view.
      id = com.eltetix.app.R.id.btn_auto_location;
      FloatingActionButton btnAutoLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnAutoLocation == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mapFixedCenterMarker;
      ImageView mapFixedCenterMarker = ViewBindings.findChildViewById(rootView, id);
      if (mapFixedCenterMarker == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mapFixedCenterMarkerShadow;
      ImageView mapFixedCenterMarkerShadow = ViewBindings.findChildViewById(rootView, id);
      if (mapFixedCenterMarkerShadow == null) {
        break missingId;
      }

      id = R.id.mapFragmentContainer;
      ConstraintLayout mapFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.mapFragmentView;
      FrameLayout mapFragmentView = ViewBindings.findChildViewById(rootView, id);
      if (mapFragmentView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textViewPreselectedAddress;
      TextView textViewPreselectedAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewPreselectedAddress == null) {
        break missingId;
      }

      // Requires the layout's top element to be a CoordinatorLayout, or the cast throws
      // ClassCastException.
      return new ActivityAdjustAddressBinding((CoordinatorLayout) rootView, addressAdjustConfirmButton,
          btnAutoLocation, mapFixedCenterMarker, mapFixedCenterMarkerShadow, mapFragmentContainer,
          mapFragmentView, tb, textViewPreselectedAddress);
    }
    // Resolves the failing id to its resource name for the message; an id unknown to the resources
    // makes this call throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
