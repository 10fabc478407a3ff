/*
 * Binds the confirm_delete_coupon_dialog layout under a RelativeLayout root. The dialog has an
 * icon, a close image, a title, a subtitle and a delete button. Either inflate overload or a
 * direct bind call produces the binding. bind resolves all five children in sequence and builds
 * the binding only when every one is present, so a caller can wire click listeners on
 * deleteBtnCoupon and deleteCouponCloseImageView without null checks.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ConfirmDeleteCouponDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView confirmProviderDialogIconImageView;

  @NonNull
  public final Button deleteBtnCoupon;

  @NonNull
  public final ImageView deleteCouponCloseImageView;

  @NonNull
  public final TextView deleteCouponDialogSubtitle;

  @NonNull
  public final TextView deleteCouponDialogTitle;

  private ConfirmDeleteCouponDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView confirmProviderDialogIconImageView, @NonNull Button deleteBtnCoupon,
      @NonNull ImageView deleteCouponCloseImageView, @NonNull TextView deleteCouponDialogSubtitle,
      @NonNull TextView deleteCouponDialogTitle) {
    this.rootView = rootView;
    this.confirmProviderDialogIconImageView = confirmProviderDialogIconImageView;
    this.deleteBtnCoupon = deleteBtnCoupon;
    this.deleteCouponCloseImageView = deleteCouponCloseImageView;
    this.deleteCouponDialogSubtitle = deleteCouponDialogSubtitle;
    this.deleteCouponDialogTitle = deleteCouponDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDeleteCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached dialog view, which a caller can pass as the content of a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDeleteCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added through addView after inflation, so the parent
    // receives exactly one child: the dialog root.
    View root = inflater.inflate(R.layout.confirm_delete_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDeleteCouponDialogBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out, and the remaining lookups are skipped; the
    // reported ID is the first missing one in field order, not every missing one.
    missingId: {
      // The IDs in this method are read from more than one R class. Each ID must still resolve
      // against rootView's resources for the error path to produce a name.
      id = R.id.confirmProviderDialogIconImageView;
      ImageView confirmProviderDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogIconImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.deleteBtnCoupon;
      Button deleteBtnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnCoupon == null) {
        break missingId;
      }

      // A null from this lookup sends control to the error path with id set to
      // deleteCouponCloseImageView.
      id = com.melnemex.fit.R.id.deleteCouponCloseImageView;
      ImageView deleteCouponCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (deleteCouponCloseImageView == null) {
        break missingId;
      }

      id = R.id.deleteCouponDialogSubtitle;
      TextView deleteCouponDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteCouponDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.deleteCouponDialogTitle;
      TextView deleteCouponDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteCouponDialogTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed. All five children are known
      // non-null at this point, which is what allows the constructor's @NonNull parameters.
      return new ConfirmDeleteCouponDialogBinding((RelativeLayout) rootView,
          confirmProviderDialogIconImageView, deleteBtnCoupon, deleteCouponCloseImageView,
          deleteCouponDialogSubtitle, deleteCouponDialogTitle);
    }
    // If id does not resolve in these resources, getResourceName throws
    // Resources.NotFoundException, and the NullPointerException below is not reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
