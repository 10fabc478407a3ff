/*
 * Holds typed references to the views of the restriction coupon dialog layout: a RelativeLayout
 * root, a button, a close image, a title text, a subtitle text and an icon. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by id in a fixed order and
 * passes them all to the private constructor. Code that already has the tree can call bind
 * directly. If any child is missing, bind throws instead of returning, so every instance has all
 * five references set.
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

public final class ErrorRestrictionCouponDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button restrictionBtnCoupon;

  @NonNull
  public final ImageView restrictionCouponCloseImageView;

  @NonNull
  public final TextView restrictionCouponDialogSubtitle;

  @NonNull
  public final TextView restrictionCouponDialogTitle;

  @NonNull
  public final ImageView restrictionIcon;

  private ErrorRestrictionCouponDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull Button restrictionBtnCoupon,
      @NonNull ImageView restrictionCouponCloseImageView,
      @NonNull TextView restrictionCouponDialogSubtitle,
      @NonNull TextView restrictionCouponDialogTitle, @NonNull ImageView restrictionIcon) {
    this.rootView = rootView;
    this.restrictionBtnCoupon = restrictionBtnCoupon;
    this.restrictionCouponCloseImageView = restrictionCouponCloseImageView;
    this.restrictionCouponDialogSubtitle = restrictionCouponDialogSubtitle;
    this.restrictionCouponDialogTitle = restrictionCouponDialogTitle;
    this.restrictionIcon = restrictionIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorRestrictionCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the root gets no layout params from a parent
    // and is attached nowhere. The caller adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorRestrictionCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent passed here only supplies layout
    // params for the root. Attaching is done separately below. When attachToParent is true the
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.error_restriction_coupon_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorRestrictionCouponDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // A failed lookup leaves the block by break and skips the return. id still holds the value
    // assigned just before that lookup, so only the first missing view is reported, even if
    // several are absent.
    missingId: {
      id = com.eltetix.app.R.id.restrictionBtnCoupon;
      Button restrictionBtnCoupon = ViewBindings.findChildViewById(rootView, id);
      if (restrictionBtnCoupon == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.restrictionCouponCloseImageView;
      ImageView restrictionCouponCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (restrictionCouponCloseImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.restrictionCouponDialogSubtitle;
      TextView restrictionCouponDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (restrictionCouponDialogSubtitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.restrictionCouponDialogTitle;
      TextView restrictionCouponDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (restrictionCouponDialogTitle == null) {
        break missingId;
      }

      id = R.id.restrictionIcon;
      ImageView restrictionIcon = ViewBindings.findChildViewById(rootView, id);
      if (restrictionIcon == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast throws ClassCastException if the
      // given root is not a RelativeLayout.
      return new ErrorRestrictionCouponDialogBinding((RelativeLayout) rootView,
          restrictionBtnCoupon, restrictionCouponCloseImageView, restrictionCouponDialogSubtitle,
          restrictionCouponDialogTitle, restrictionIcon);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
