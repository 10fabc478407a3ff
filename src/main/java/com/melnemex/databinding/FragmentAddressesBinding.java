/*
 * Holds typed references to the addresses fragment layout: a ConstraintLayout root, a button and a
 * RecyclerView. The inflate overloads create the tree and hand it to bind. bind looks up both
 * children and builds the instance, or throws a NullPointerException naming the first one it could
 * not find.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentAddressesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addressesAddButton;

  @NonNull
  public final RecyclerView addressesRecyclerView;

  private FragmentAddressesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addressesAddButton, @NonNull RecyclerView addressesRecyclerView) {
    this.rootView = rootView;
    this.addressesAddButton = addressesAddButton;
    this.addressesRecyclerView = addressesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddressesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Attachment happens through addView
    // and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_addresses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddressesBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // If the button lookup fails, the break happens before the RecyclerView is checked, so the
    // reported id is the button's.
    missingId: {
      id = com.eltetix.app.R.id.addressesAddButton;
      Button addressesAddButton = ViewBindings.findChildViewById(rootView, id);
      if (addressesAddButton == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressesRecyclerView;
      RecyclerView addressesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (addressesRecyclerView == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the root has another type.
      return new FragmentAddressesBinding((ConstraintLayout) rootView, addressesAddButton,
          addressesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
