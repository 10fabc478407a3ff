/*
 * Binds the address-delete dialog layout, rooted at a ConstraintLayout, to two buttons, a close
 * image view and two text views. Callers get an instance from an inflate overload, which inflates
 * the layout and passes its root on, or from bind applied to an existing view. bind walks the five
 * IDs in declaration order, stops at the first one with no matching view and throws with its
 * resource name. Only a full match reaches the private constructor. The fields are final and
 * public, so callers read views straight from them after binding.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class AddressDeleteDialogBinding implements ViewBinding {
  /**
   * Cast from bind's argument to ConstraintLayout at construction. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button addressDeleteDialogCancelButton;

  @NonNull
  public final ImageView addressDeleteDialogCloseImageView;

  @NonNull
  public final Button addressDeleteDialogDeleteButton;

  @NonNull
  public final TextView addressDeleteDialogOrderPickupDate;

  @NonNull
  public final TextView addressDeleteDialogTitle;

  /**
   * Receives only references that bind has already checked for null.
   */
  private AddressDeleteDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button addressDeleteDialogCancelButton,
      @NonNull ImageView addressDeleteDialogCloseImageView,
      @NonNull Button addressDeleteDialogDeleteButton,
      @NonNull TextView addressDeleteDialogOrderPickupDate,
      @NonNull TextView addressDeleteDialogTitle) {
    this.rootView = rootView;
    this.addressDeleteDialogCancelButton = addressDeleteDialogCancelButton;
    this.addressDeleteDialogCloseImageView = addressDeleteDialogCloseImageView;
    this.addressDeleteDialogDeleteButton = addressDeleteDialogDeleteButton;
    this.addressDeleteDialogOrderPickupDate = addressDeleteDialogOrderPickupDate;
    this.addressDeleteDialogTitle = addressDeleteDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no layout params from a container until something adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate hands back the layout root itself, not parent. parent is
    // passed only so the root's layout params come from it.
    View root = inflater.inflate(R.layout.address_delete_dialog, parent, false);
    // addView is called on parent here, so a true flag with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDeleteDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Each step first stores the ID in id, so a break leaves id pointing at the view that was
      // not found.
      id = com.eltetix.app.R.id.addressDeleteDialogCancelButton;
      Button addressDeleteDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (addressDeleteDialogCancelButton == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressDeleteDialogCloseImageView;
      ImageView addressDeleteDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressDeleteDialogCloseImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressDeleteDialogDeleteButton;
      Button addressDeleteDialogDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (addressDeleteDialogDeleteButton == null) {
        break missingId;
      }

      id = R.id.addressDeleteDialogOrderPickupDate;
      TextView addressDeleteDialogOrderPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (addressDeleteDialogOrderPickupDate == null) {
        break missingId;
      }

      id = R.id.addressDeleteDialogTitle;
      TextView addressDeleteDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressDeleteDialogTitle == null) {
        break missingId;
      }

      // All five lookups succeeded, so every constructor argument is non-null.
      return new AddressDeleteDialogBinding((ConstraintLayout) rootView,
          addressDeleteDialogCancelButton, addressDeleteDialogCloseImageView,
          addressDeleteDialogDeleteButton, addressDeleteDialogOrderPickupDate,
          addressDeleteDialogTitle);
    }
    // For example, if the delete button is missing, the break happens with id holding its ID, and
    // the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception escapes bind and any inflate call that reached it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
