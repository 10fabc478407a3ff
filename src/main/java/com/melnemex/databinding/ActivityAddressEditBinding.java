/*
 * Gives typed access to the views of the address edit screen, so callers need no id lookups of
 * their own. Both inflate overloads build the view tree from R.layout.activity_address_edit and
 * pass its root to bind. bind resolves twelve child views in a fixed order and hands them, with
 * the root, to the private constructor. If any lookup comes back null, bind throws instead of
 * returning a partly filled object, so every public field of an existing instance is non-null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

public final class ActivityAddressEditBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is kept private and reached through getRoot, and it is
   * typed ConstraintLayout because bind casts the view it is given to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addressEditAddress;

  @NonNull
  public final ConstraintLayout addressEditAddressDeliveryLayout;

  @NonNull
  public final ConstraintLayout addressEditAddressLayout;

  @NonNull
  public final TextView addressEditAddressTextView;

  @NonNull
  public final TextView addressEditAddressTitle;

  @NonNull
  public final ConstraintLayout addressEditContent;

  @NonNull
  public final TextView addressEditDetailsTitle;

  @NonNull
  public final TextInputEditText addressEditInputAddressDetail;

  @NonNull
  public final ImageView addressEditPlaceAddressImageView;

  @NonNull
  public final Button addressEditSaveButton;

  @NonNull
  public final TextInputLayout addressEditTextInputLayoutAddressDetail;

  /**
   * This is the project's own Toolbar class from the imported package, not a platform toolbar, so
   * the view under this id must be that class for bind to succeed.
   */
  @NonNull
  public final Toolbar tb;

  /**
   * Private, so instances exist only after bind has found every view; the constructor just stores
   * the references it receives.
   */
  private ActivityAddressEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addressEditAddress,
      @NonNull ConstraintLayout addressEditAddressDeliveryLayout,
      @NonNull ConstraintLayout addressEditAddressLayout,
      @NonNull TextView addressEditAddressTextView, @NonNull TextView addressEditAddressTitle,
      @NonNull ConstraintLayout addressEditContent, @NonNull TextView addressEditDetailsTitle,
      @NonNull TextInputEditText addressEditInputAddressDetail,
      @NonNull ImageView addressEditPlaceAddressImageView, @NonNull Button addressEditSaveButton,
      @NonNull TextInputLayout addressEditTextInputLayoutAddressDetail, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.addressEditAddress = addressEditAddress;
    this.addressEditAddressDeliveryLayout = addressEditAddressDeliveryLayout;
    this.addressEditAddressLayout = addressEditAddressLayout;
    this.addressEditAddressTextView = addressEditAddressTextView;
    this.addressEditAddressTitle = addressEditAddressTitle;
    this.addressEditContent = addressEditContent;
    this.addressEditDetailsTitle = addressEditDetailsTitle;
    this.addressEditInputAddressDetail = addressEditInputAddressDetail;
    this.addressEditPlaceAddressImageView = addressEditPlaceAddressImageView;
    this.addressEditSaveButton = addressEditSaveButton;
    this.addressEditTextInputLayoutAddressDetail = addressEditTextInputLayoutAddressDetail;
    this.tb = tb;
  }

  /**
   * Returns the same view object that bind received, i.e. the top of this layout, for the host to
   * display or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and is left detached; the
   * caller must place it.
   */
  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated with attachToRoot false and added by hand afterwards, so a non-null
   * parent still supplies layout params while the view is attached at most once. When
   * attachToParent is true, parent must be non-null or addView throws.
   */
  @NonNull
  public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_address_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findChildViewById is generic, so each result is cast to the declared local type. A view of
   * another class under a listed id therefore throws ClassCastException here instead of being
   * reported as missing.
   */
  @NonNull
  public static ActivityAddressEditBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // A break out of this labeled block skips the constructor call and falls through to the error
    // path, with id still holding the value of the lookup that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first is reported.
      // For example, with both the save button and the toolbar missing, the message names
      // addressEditSaveButton.
      id = com.eltetix.app.R.id.addressEditAddress;
      ConstraintLayout addressEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (addressEditAddress == null) {
        break missingId;
      }

      id = R.id.addressEditAddressDeliveryLayout;
      ConstraintLayout addressEditAddressDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressEditAddressDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.addressEditAddressLayout;
      ConstraintLayout addressEditAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressEditAddressLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressEditAddressTextView;
      TextView addressEditAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressEditAddressTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressEditAddressTitle;
      TextView addressEditAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressEditAddressTitle == null) {
        break missingId;
      }

      id = R.id.addressEditContent;
      ConstraintLayout addressEditContent = ViewBindings.findChildViewById(rootView, id);
      if (addressEditContent == null) {
        break missingId;
      }

      id = R.id.addressEditDetailsTitle;
      TextView addressEditDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressEditDetailsTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressEditInputAddressDetail;
      TextInputEditText addressEditInputAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressEditInputAddressDetail == null) {
        break missingId;
      }

      id = R.id.addressEditPlaceAddressImageView;
      ImageView addressEditPlaceAddressImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressEditPlaceAddressImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressEditSaveButton;
      Button addressEditSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (addressEditSaveButton == null) {
        break missingId;
      }

      id = R.id.addressEditTextInputLayoutAddressDetail;
      TextInputLayout addressEditTextInputLayoutAddressDetail = ViewBindings.findChildViewById(rootView, id);
      if (addressEditTextInputLayoutAddressDetail == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      // The layout's top element must be a ConstraintLayout; any other root class fails at this
      // cast with ClassCastException.
      return new ActivityAddressEditBinding((ConstraintLayout) rootView, addressEditAddress,
          addressEditAddressDeliveryLayout, addressEditAddressLayout, addressEditAddressTextView,
          addressEditAddressTitle, addressEditContent, addressEditDetailsTitle,
          addressEditInputAddressDetail, addressEditPlaceAddressImageView, addressEditSaveButton,
          addressEditTextInputLayoutAddressDetail, tb);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout that does not match this binding show up when bind is called,
    // rather than at the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
