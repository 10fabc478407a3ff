/*
 * Holds typed references to the views of one dialog layout whose root is a ScrollView: three
 * buttons, two image views, a title and a subtitle text view, and a separator view. Callers get an
 * instance from either inflate overload, which inflates the layout and passes its root to bind, or
 * from bind alone on a view tree that is already inflated. bind looks up every child by id and
 * throws as soon as one is absent, so a binding exists only for a complete layout. All references
 * are final, so one instance stays tied to one view tree.
 */
package com.melnemex.core.payments.databinding;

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

import com.melnemex.core.payments.R;

public final class CouponWithPaymentRestrictionDialogBinding implements ViewBinding {
  /**
   * Kept as its concrete ScrollView type so getRoot can return it without a cast; outside code
   * reaches it only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button couponWithPaymentRestrictionDialogBlueButton;

  @NonNull
  public final ImageView couponWithPaymentRestrictionDialogCloseImageView;

  @NonNull
  public final ImageView couponWithPaymentRestrictionDialogIconImageView;

  @NonNull
  public final Button couponWithPaymentRestrictionDialogRedButton;

  @NonNull
  public final TextView couponWithPaymentRestrictionDialogSubtitle;

  @NonNull
  public final TextView couponWithPaymentRestrictionDialogTitle;

  @NonNull
  public final Button couponWithPaymentRestrictionDialogWhiteButton;

  @NonNull
  public final View separator;

  /**
   * Private so that bind is the only way to build an instance, which means every field was found
   * and is non-null.
   */
  private CouponWithPaymentRestrictionDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button couponWithPaymentRestrictionDialogBlueButton,
      @NonNull ImageView couponWithPaymentRestrictionDialogCloseImageView,
      @NonNull ImageView couponWithPaymentRestrictionDialogIconImageView,
      @NonNull Button couponWithPaymentRestrictionDialogRedButton,
      @NonNull TextView couponWithPaymentRestrictionDialogSubtitle,
      @NonNull TextView couponWithPaymentRestrictionDialogTitle,
      @NonNull Button couponWithPaymentRestrictionDialogWhiteButton, @NonNull View separator) {
    this.rootView = rootView;
    this.couponWithPaymentRestrictionDialogBlueButton = couponWithPaymentRestrictionDialogBlueButton;
    this.couponWithPaymentRestrictionDialogCloseImageView = couponWithPaymentRestrictionDialogCloseImageView;
    this.couponWithPaymentRestrictionDialogIconImageView = couponWithPaymentRestrictionDialogIconImageView;
    this.couponWithPaymentRestrictionDialogRedButton = couponWithPaymentRestrictionDialogRedButton;
    this.couponWithPaymentRestrictionDialogSubtitle = couponWithPaymentRestrictionDialogSubtitle;
    this.couponWithPaymentRestrictionDialogTitle = couponWithPaymentRestrictionDialogTitle;
    this.couponWithPaymentRestrictionDialogWhiteButton = couponWithPaymentRestrictionDialogWhiteButton;
    this.separator = separator;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, letting callers use scroll methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static CouponWithPaymentRestrictionDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponWithPaymentRestrictionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching, because a true value would make
    // inflate return the parent instead of the layout's root, and bind needs the layout's root for
    // the ScrollView cast. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.coupon_with_payment_restriction_dialog, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView, so a parent
    // is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponWithPaymentRestrictionDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each step assigns id before it searches, and a null result breaks out of the block, which
    // skips the constructor. The lookups run in this fixed order, so when several views are
    // missing, the earliest one in the list (the blue button) is the one reported.
    missingId: {
      id = R.id.couponWithPaymentRestrictionDialogBlueButton;
      Button couponWithPaymentRestrictionDialogBlueButton = ViewBindings.findChildViewById(rootView, id);
      if (couponWithPaymentRestrictionDialogBlueButton == null) {
        break missingId;
      }

      id = R.id.couponWithPaymentRestrictionDialogCloseImageView;
      ImageView couponWithPaymentRestrictionDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponWithPaymentRestrictionDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.couponWithPaymentRestrictionDialogIconImageView;
      ImageView couponWithPaymentRestrictionDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponWithPaymentRestrictionDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.couponWithPaymentRestrictionDialogRedButton;
      Button couponWithPaymentRestrictionDialogRedButton = ViewBindings.findChildViewById(rootView, id);
      if (couponWithPaymentRestrictionDialogRedButton == null) {
        break missingId;
      }

      id = R.id.couponWithPaymentRestrictionDialogSubtitle;
      TextView couponWithPaymentRestrictionDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (couponWithPaymentRestrictionDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.couponWithPaymentRestrictionDialogTitle;
      TextView couponWithPaymentRestrictionDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponWithPaymentRestrictionDialogTitle == null) {
        break missingId;
      }

      id = R.id.couponWithPaymentRestrictionDialogWhiteButton;
      Button couponWithPaymentRestrictionDialogWhiteButton = ViewBindings.findChildViewById(rootView, id);
      if (couponWithPaymentRestrictionDialogWhiteButton == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new CouponWithPaymentRestrictionDialogBinding((ScrollView) rootView,
          couponWithPaymentRestrictionDialogBlueButton, couponWithPaymentRestrictionDialogCloseImageView,
          couponWithPaymentRestrictionDialogIconImageView, couponWithPaymentRestrictionDialogRedButton,
          couponWithPaymentRestrictionDialogSubtitle, couponWithPaymentRestrictionDialogTitle,
          couponWithPaymentRestrictionDialogWhiteButton, separator);
    }
    // Converts the numeric id into its full resource name in package:type/entry form for the
    // message. This call itself throws Resources.NotFoundException if the root's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required view, using the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
