/*
 * Holds typed references to the views of the coupon checkout cell layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind finds each required child by ID in a fixed order and stops at the first one absent, naming
 * it in the error. The returned object keeps the root and nine child views in final fields, so one
 * binding belongs to exactly one inflated view tree.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellCouponCheckoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnQuitCoupon;

  @NonNull
  public final LinearLayout cellCouponMethodNoselected;

  @NonNull
  public final LinearLayout cellCouponMethodSelected;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final ImageView icTypeCoupon;

  @NonNull
  public final ImageView icTypeCouponSel;

  @NonNull
  public final TextView textQuantityCouponSel;

  @NonNull
  public final TextView textTypeCoupon;

  @NonNull
  public final TextView textTypeCouponSel;

  /**
   * Private, so an instance is only built by bind after every lookup has returned a non-null view.
   */
  private CellCouponCheckoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnQuitCoupon,
      @NonNull LinearLayout cellCouponMethodNoselected, @NonNull LinearLayout cellCouponMethodSelected,
      @NonNull TextView couponTitle, @NonNull ImageView icTypeCoupon, @NonNull ImageView icTypeCouponSel,
      @NonNull TextView textQuantityCouponSel, @NonNull TextView textTypeCoupon,
      @NonNull TextView textTypeCouponSel) {
    this.rootView = rootView;
    this.btnQuitCoupon = btnQuitCoupon;
    this.cellCouponMethodNoselected = cellCouponMethodNoselected;
    this.cellCouponMethodSelected = cellCouponMethodSelected;
    this.couponTitle = couponTitle;
    this.icTypeCoupon = icTypeCoupon;
    this.icTypeCouponSel = icTypeCouponSel;
    this.textQuantityCouponSel = textQuantityCouponSel;
    this.textTypeCoupon = textTypeCoupon;
    this.textTypeCouponSel = textTypeCouponSel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCouponCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params for any
    // container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCouponCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attachToRoot stays
    // false and attaching is done by the step below. With attachToParent true, a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.cell_coupon_checkout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws even though the root has already
    // joined the parent.
    return bind(root);
  }

  @NonNull
  public static CellCouponCheckoutBinding bind(@NonNull View rootView) {
    // id is set before each lookup and read after the labeled block, so on a break it holds the
    // first ID not found. For example, if btnQuitCoupon and both method layouts are found but
    // couponTitle is not, the exception names couponTitle's resource.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.btnQuitCoupon;
      ImageView btnQuitCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnQuitCoupon == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cell_coupon_method_noselected;
      LinearLayout cellCouponMethodNoselected = ViewBindings.findChildViewById(rootView, id);
      if (cellCouponMethodNoselected == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cell_coupon_method_selected;
      LinearLayout cellCouponMethodSelected = ViewBindings.findChildViewById(rootView, id);
      if (cellCouponMethodSelected == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.ic_type_coupon;
      ImageView icTypeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (icTypeCoupon == null) {
        break missingId;
      }

      id = R.id.ic_type_coupon_sel;
      ImageView icTypeCouponSel = ViewBindings.findChildViewById(rootView, id);
      if (icTypeCouponSel == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.text_quantity_coupon_sel;
      TextView textQuantityCouponSel = ViewBindings.findChildViewById(rootView, id);
      if (textQuantityCouponSel == null) {
        break missingId;
      }

      id = R.id.text_type_coupon;
      TextView textTypeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (textTypeCoupon == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.text_type_coupon_sel;
      TextView textTypeCouponSel = ViewBindings.findChildViewById(rootView, id);
      if (textTypeCouponSel == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here rather than the missing-view error.
      return new CellCouponCheckoutBinding((LinearLayout) rootView, btnQuitCoupon,
          cellCouponMethodNoselected, cellCouponMethodSelected, couponTitle, icTypeCoupon,
          icTypeCouponSel, textQuantityCouponSel, textTypeCoupon, textTypeCouponSel);
    }
    // Reached only through a break. getResourceName yields the full package:type/entry name that
    // the message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
