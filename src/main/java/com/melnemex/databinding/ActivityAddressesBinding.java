/*
 * Gives typed access to the addresses screen layout: a ConstraintLayout root holding a FrameLayout
 * and a toolbar. inflate builds the tree from R.layout.activity_addresses and bind finds both
 * children, throwing with the missing id's name when either is absent.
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
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FrameLayout found under the addressesFragment id; bind fails if the layout no longer contains
   * it.
   */
  @NonNull
  public final FrameLayout addressesFragment;

  @NonNull
  public final Toolbar tb;

  private ActivityAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout addressesFragment, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.addressesFragment = addressesFragment;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the view afterwards only on request, so parent must be
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddressesBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    missingId: {
      // The frame is looked up first, so if both views are missing the toolbar is never searched
      // and the message names addressesFragment.
      id = R.id.addressesFragment;
      FrameLayout addressesFragment = ViewBindings.findChildViewById(rootView, id);
      if (addressesFragment == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityAddressesBinding((ConstraintLayout) rootView, addressesFragment, tb);
    }
    // Builds the error text from the resource name of the id that failed, not from its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
