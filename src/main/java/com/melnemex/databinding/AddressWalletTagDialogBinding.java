/*
 * Binds the address wallet-tag dialog layout, rooted at a ScrollView, to its close and icon image
 * views, a confirm button, title and subtitle text views, and a Material text input made of a
 * TextInputLayout and a TextInputEditText. The inflate overloads inflate the layout and route its
 * root through bind. bind looks up all seven views by ID in declaration order and builds the
 * binding only when every one is present. If any is absent, bind throws a NullPointerException
 * naming the first missing view, so a returned binding holds no null field.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.R;

public final class AddressWalletTagDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed as a ScrollView through getRoot. bind casts to that type only after
   * all seven lookups pass.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addressWalletTagDialogCloseImageView;

  @NonNull
  public final Button addressWalletTagDialogConfirmButton;

  @NonNull
  public final ImageView addressWalletTagDialogIconImageView;

  @NonNull
  public final TextView addressWalletTagDialogSubtitle;

  @NonNull
  public final TextView addressWalletTagDialogTitle;

  /**
   * Found by its own ID, independent of the TextInputLayout field below.
   */
  @NonNull
  public final TextInputEditText addressWalletTagEditText;

  @NonNull
  public final TextInputLayout addressWalletTagTextInputLayout;

  /**
   * Private, so instances come only from bind with all seven views resolved.
   */
  private AddressWalletTagDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageView addressWalletTagDialogCloseImageView,
      @NonNull Button addressWalletTagDialogConfirmButton,
      @NonNull ImageView addressWalletTagDialogIconImageView,
      @NonNull TextView addressWalletTagDialogSubtitle,
      @NonNull TextView addressWalletTagDialogTitle,
      @NonNull TextInputEditText addressWalletTagEditText,
      @NonNull TextInputLayout addressWalletTagTextInputLayout) {
    this.rootView = rootView;
    this.addressWalletTagDialogCloseImageView = addressWalletTagDialogCloseImageView;
    this.addressWalletTagDialogConfirmButton = addressWalletTagDialogConfirmButton;
    this.addressWalletTagDialogIconImageView = addressWalletTagDialogIconImageView;
    this.addressWalletTagDialogSubtitle = addressWalletTagDialogSubtitle;
    this.addressWalletTagDialogTitle = addressWalletTagDialogTitle;
    this.addressWalletTagEditText = addressWalletTagEditText;
    this.addressWalletTagTextInputLayout = addressWalletTagTextInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressWalletTagDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressWalletTagDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attachToRoot so the returned view is the layout root. parent, if given,
    // only provides layout params.
    View root = inflater.inflate(R.layout.address_wallet_tag_dialog, parent, false);
    // Because attaching is done manually, parent must be non-null when the flag is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressWalletTagDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups go in field order, so when several views are missing the close image view is
      // reported before any other.
      id = com.eltetix.app.R.id.addressWalletTagDialogCloseImageView;
      ImageView addressWalletTagDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressWalletTagDialogCloseImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.addressWalletTagDialogConfirmButton;
      Button addressWalletTagDialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (addressWalletTagDialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.addressWalletTagDialogIconImageView;
      ImageView addressWalletTagDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressWalletTagDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.addressWalletTagDialogSubtitle;
      TextView addressWalletTagDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addressWalletTagDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.addressWalletTagDialogTitle;
      TextView addressWalletTagDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressWalletTagDialogTitle == null) {
        break missingId;
      }

      // A missing edit text is reported on its own, before the text input layout lookup runs.
      id = com.eltetix.app.R.id.addressWalletTagEditText;
      TextInputEditText addressWalletTagEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressWalletTagEditText == null) {
        break missingId;
      }

      id = R.id.addressWalletTagTextInputLayout;
      TextInputLayout addressWalletTagTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressWalletTagTextInputLayout == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned views.
      return new AddressWalletTagDialogBinding((ScrollView) rootView,
          addressWalletTagDialogCloseImageView, addressWalletTagDialogConfirmButton,
          addressWalletTagDialogIconImageView, addressWalletTagDialogSubtitle,
          addressWalletTagDialogTitle, addressWalletTagEditText, addressWalletTagTextInputLayout);
    }
    // id holds the ID from the lookup that broke out, so the message names that single view.
    String missingId = rootView.getResources().getResourceName(id);
    // If attachToParent was true, the root was already added to parent before bind ran, so it
    // stays attached even though this exception is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
