/*
 * Gives typed access to the five views of the address_not_found_dialog layout, which is rooted in
 * a ScrollView. A caller either inflates through one of the inflate() overloads or hands an
 * already inflated root to bind(), and both paths produce the instance in bind(). bind() resolves
 * the views in declaration order and throws on the first one it cannot find, so an instance exists
 * only when the whole layout matched.
 */
package com.melnemex.feature.selecthub.databinding;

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

import com.melnemex.feature.selecthub.R;

public final class AddressNotFoundDialogBinding implements ViewBinding {
  /**
   * bind() casts the incoming view to ScrollView, so the layout's root must be one or binding
   * fails with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addressNotFoundDialogCloseImageView;

  @NonNull
  public final ImageView addressNotFoundDialogIconImageView;

  @NonNull
  public final Button addressNotFoundDialogNewSearchButton;

  @NonNull
  public final TextView addressNotFoundDialogSubitle;

  @NonNull
  public final TextView addressNotFoundDialogTitle;

  /**
   * Private, so every instance comes from bind(), which checks each argument for null first.
   */
  private AddressNotFoundDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageView addressNotFoundDialogCloseImageView,
      @NonNull ImageView addressNotFoundDialogIconImageView,
      @NonNull Button addressNotFoundDialogNewSearchButton,
      @NonNull TextView addressNotFoundDialogSubitle, @NonNull TextView addressNotFoundDialogTitle) {
    this.rootView = rootView;
    this.addressNotFoundDialogCloseImageView = addressNotFoundDialogCloseImageView;
    this.addressNotFoundDialogIconImageView = addressNotFoundDialogIconImageView;
    this.addressNotFoundDialogNewSearchButton = addressNotFoundDialogNewSearchButton;
    this.addressNotFoundDialogSubitle = addressNotFoundDialogSubitle;
    this.addressNotFoundDialogTitle = addressNotFoundDialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressNotFoundDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so no parent is touched and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressNotFoundDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so that the inflater returns the layout's root rather than parent. The
    // explicit addView then gives the same attached result when requested, and bind() still gets
    // the right view.
    View root = inflater.inflate(R.layout.address_not_found_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressNotFoundDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block by break skips construction and falls through to the throw with id set to
    // the view that was missing.
    missingId: {
      id = R.id.addressNotFoundDialogCloseImageView;
      ImageView addressNotFoundDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressNotFoundDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.addressNotFoundDialogIconImageView;
      ImageView addressNotFoundDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressNotFoundDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.addressNotFoundDialogNewSearchButton;
      Button addressNotFoundDialogNewSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (addressNotFoundDialogNewSearchButton == null) {
        break missingId;
      }

      id = R.id.addressNotFoundDialogSubitle;
      TextView addressNotFoundDialogSubitle = ViewBindings.findChildViewById(rootView, id);
      if (addressNotFoundDialogSubitle == null) {
        break missingId;
      }

      id = R.id.addressNotFoundDialogTitle;
      TextView addressNotFoundDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressNotFoundDialogTitle == null) {
        break missingId;
      }

      return new AddressNotFoundDialogBinding((ScrollView) rootView,
          addressNotFoundDialogCloseImageView, addressNotFoundDialogIconImageView,
          addressNotFoundDialogNewSearchButton, addressNotFoundDialogSubitle,
          addressNotFoundDialogTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the exception message names
    // the missing view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
