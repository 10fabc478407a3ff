/*
 * Holds typed references to the views of the header layout, whose root is a Toolbar. The inflate
 * overloads build R.layout.header and hand its root to bind. bind looks up each child by id in a
 * fixed order and builds the binding only when every lookup succeeds; the first missing id stops
 * the search and is named by its resource name in a NullPointerException. The root Toolbar is
 * exposed twice, through getRoot and through mainToolbar, and the included address layout is
 * exposed as a nested ToolbarAddressBinding rather than as a raw view.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView btnCart;

  @NonNull
  public final FrameLayout btnCartContainer;

  @NonNull
  public final ImageView btnCoupon;

  @NonNull
  public final ImageView btnEdit;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final Guideline guideline5;

  @NonNull
  public final Guideline guideline6;

  /**
   * Wraps the view found under layoutCustomerAddress in its own binding instead of exposing that
   * view directly.
   */
  @NonNull
  public final ToolbarAddressBinding layoutCustomerAddress;

  @NonNull
  public final Toolbar mainToolbar;

  @NonNull
  public final TextView numberCartHeader;

  @NonNull
  public final TextView numpage;

  @NonNull
  public final AppCompatTextView titleHeader;

  private HeaderBinding(@NonNull Toolbar rootView, @NonNull ImageView btnCart,
      @NonNull FrameLayout btnCartContainer, @NonNull ImageView btnCoupon,
      @NonNull ImageView btnEdit, @NonNull ImageView btnLocation, @NonNull Guideline guideline5,
      @NonNull Guideline guideline6, @NonNull ToolbarAddressBinding layoutCustomerAddress,
      @NonNull Toolbar mainToolbar, @NonNull TextView numberCartHeader, @NonNull TextView numpage,
      @NonNull AppCompatTextView titleHeader) {
    this.rootView = rootView;
    this.btnCart = btnCart;
    this.btnCartContainer = btnCartContainer;
    this.btnCoupon = btnCoupon;
    this.btnEdit = btnEdit;
    this.btnLocation = btnLocation;
    this.guideline5 = guideline5;
    this.guideline6 = guideline6;
    this.layoutCustomerAddress = layoutCustomerAddress;
    this.mainToolbar = mainToolbar;
    this.numberCartHeader = numberCartHeader;
    this.numpage = numpage;
    this.titleHeader = titleHeader;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root rather than parent,
    // which is the view bind needs; parent still supplies layout params, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.header, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this block lets the code after it name
    // the exact view that was missing. For example, if btnCart and btnCartContainer resolve but
    // btnCoupon does not, the message names btnCoupon's resource.
    missingId: {
      id = R.id.btnCart;
      ImageView btnCart = ViewBindings.findChildViewById(rootView, id);
      if (btnCart == null) {
        break missingId;
      }

      id = R.id.btnCartContainer;
      FrameLayout btnCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnCartContainer == null) {
        break missingId;
      }

      id = R.id.btnCoupon;
      ImageView btnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnCoupon == null) {
        break missingId;
      }

      id = R.id.btnEdit;
      ImageView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageView btnLocation = ViewBindings.findChildViewById(rootView, id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.guideline5;
      Guideline guideline5 = ViewBindings.findChildViewById(rootView, id);
      if (guideline5 == null) {
        break missingId;
      }

      id = R.id.guideline6;
      Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
      if (guideline6 == null) {
        break missingId;
      }

      id = R.id.layoutCustomerAddress;
      View layoutCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerAddress == null) {
        break missingId;
      }
      // The nested binding is built only after the included view is found, and before the lookups
      // that follow it run.
      ToolbarAddressBinding binding_layoutCustomerAddress = ToolbarAddressBinding.bind(layoutCustomerAddress);

      // The root is not searched for by id; it is cast directly, so a header layout whose root is
      // not a Toolbar fails here with ClassCastException.
      Toolbar mainToolbar = (Toolbar) rootView;

      id = R.id.numberCartHeader;
      TextView numberCartHeader = ViewBindings.findChildViewById(rootView, id);
      if (numberCartHeader == null) {
        break missingId;
      }

      id = R.id.numpage;
      TextView numpage = ViewBindings.findChildViewById(rootView, id);
      if (numpage == null) {
        break missingId;
      }

      id = R.id.titleHeader;
      AppCompatTextView titleHeader = ViewBindings.findChildViewById(rootView, id);
      if (titleHeader == null) {
        break missingId;
      }

      return new HeaderBinding((Toolbar) rootView, btnCart, btnCartContainer, btnCoupon, btnEdit,
          btnLocation, guideline5, guideline6, binding_layoutCustomerAddress, mainToolbar,
          numberCartHeader, numpage, titleHeader);
    }
    // Reached only through a break. getResourceName turns the integer id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
