/*
 * Gives typed access to the five views of the address_distinct_country_dialog layout, whose root
 * is a ScrollView. Both inflate() overloads end in bind(): the one-argument form supplies no
 * parent and no attach, and the three-argument form inflates, optionally adds the root to the
 * parent, then binds. bind() looks up each required view by id in a fixed order and either passes
 * all of them to the private constructor or throws, so a returned instance never holds a null
 * view.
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

public final class AddressDistinctCountryDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView addressDistinctCountryDialogCloseImageView;

  @NonNull
  public final ImageView addressDistinctCountryDialogIconImageView;

  @NonNull
  public final Button addressDistinctCountryDialogNewSearchButton;

  @NonNull
  public final TextView addressDistinctCountryDialogSubitle;

  @NonNull
  public final TextView addressDistinctCountryDialogTitle;

  /**
   * Only bind() calls this, and only after every lookup returned a non-null view; that is what the
   * NonNull annotations on the public fields rely on.
   */
  private AddressDistinctCountryDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageView addressDistinctCountryDialogCloseImageView,
      @NonNull ImageView addressDistinctCountryDialogIconImageView,
      @NonNull Button addressDistinctCountryDialogNewSearchButton,
      @NonNull TextView addressDistinctCountryDialogSubitle,
      @NonNull TextView addressDistinctCountryDialogTitle) {
    this.rootView = rootView;
    this.addressDistinctCountryDialogCloseImageView = addressDistinctCountryDialogCloseImageView;
    this.addressDistinctCountryDialogIconImageView = addressDistinctCountryDialogIconImageView;
    this.addressDistinctCountryDialogNewSearchButton = addressDistinctCountryDialogNewSearchButton;
    this.addressDistinctCountryDialogSubitle = addressDistinctCountryDialogSubitle;
    this.addressDistinctCountryDialogTitle = addressDistinctCountryDialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressDistinctCountryDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the returned root is detached, and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressDistinctCountryDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true the inflater would return parent
    // instead of the layout's own root and bind() would receive the wrong view. Passing parent
    // still lets the inflater derive layout params for the root.
    View root = inflater.inflate(R.layout.address_distinct_country_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressDistinctCountryDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out to the error path below with id still holding that view's id.
    // Reaching the return inside means all five were found.
    missingId: {
      id = R.id.addressDistinctCountryDialogCloseImageView;
      ImageView addressDistinctCountryDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressDistinctCountryDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.addressDistinctCountryDialogIconImageView;
      ImageView addressDistinctCountryDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (addressDistinctCountryDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.addressDistinctCountryDialogNewSearchButton;
      Button addressDistinctCountryDialogNewSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (addressDistinctCountryDialogNewSearchButton == null) {
        break missingId;
      }

      id = R.id.addressDistinctCountryDialogSubitle;
      TextView addressDistinctCountryDialogSubitle = ViewBindings.findChildViewById(rootView, id);
      if (addressDistinctCountryDialogSubitle == null) {
        break missingId;
      }

      id = R.id.addressDistinctCountryDialogTitle;
      TextView addressDistinctCountryDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (addressDistinctCountryDialogTitle == null) {
        break missingId;
      }

      return new AddressDistinctCountryDialogBinding((ScrollView) rootView,
          addressDistinctCountryDialogCloseImageView, addressDistinctCountryDialogIconImageView,
          addressDistinctCountryDialogNewSearchButton, addressDistinctCountryDialogSubitle,
          addressDistinctCountryDialogTitle);
    }
    // Reached only through a break. If both addressDistinctCountryDialogCloseImageView and
    // addressDistinctCountryDialogTitle were absent, only the first is named, because lookups stop
    // at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
