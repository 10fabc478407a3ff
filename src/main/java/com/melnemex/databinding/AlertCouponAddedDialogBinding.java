/*
 * Binds the alert_coupon_added_dialog layout, with a LinearLayout root, to typed fields for its
 * seven required children, one of them a nested LinearLayout holding a group of views. Inflation
 * goes through the two inflate methods, which both end in bind, and bind can also be called on a
 * view inflated elsewhere. bind searches for each child in turn, throws as soon as one is absent,
 * and builds the binding only when all are present.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class AlertCouponAddedDialogBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept so getRoot can hand the whole dialog layout to a window or
   * container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A container view, not a leaf widget, so callers can show, hide or fill the whole group at
   * once.
   */
  @NonNull
  public final LinearLayout condicions2x1;

  @NonNull
  public final ImageView couponAddedDialogCloseImageView;

  @NonNull
  public final ImageView couponAddedDialogIconImageView;

  @NonNull
  public final Button couponAddedDialogNewSearchButton;

  @NonNull
  public final TextView couponAddedDialogTitle;

  @NonNull
  public final TextView couponAddedSubtitleCoupon1;

  @NonNull
  public final TextView couponAddedSubtitleCoupon2;

  /**
   * Reached only from bind after every lookup has succeeded, which is why each parameter can be
   * marked non-null.
   */
  private AlertCouponAddedDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout condicions2x1, @NonNull ImageView couponAddedDialogCloseImageView,
      @NonNull ImageView couponAddedDialogIconImageView,
      @NonNull Button couponAddedDialogNewSearchButton, @NonNull TextView couponAddedDialogTitle,
      @NonNull TextView couponAddedSubtitleCoupon1, @NonNull TextView couponAddedSubtitleCoupon2) {
    this.rootView = rootView;
    this.condicions2x1 = condicions2x1;
    this.couponAddedDialogCloseImageView = couponAddedDialogCloseImageView;
    this.couponAddedDialogIconImageView = couponAddedDialogIconImageView;
    this.couponAddedDialogNewSearchButton = couponAddedDialogNewSearchButton;
    this.couponAddedDialogTitle = couponAddedDialogTitle;
    this.couponAddedSubtitleCoupon1 = couponAddedSubtitleCoupon1;
    this.couponAddedSubtitleCoupon2 = couponAddedSubtitleCoupon2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCouponAddedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, the usual case when the root is
    // given to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCouponAddedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, because with attachment it returns the parent
    // rather than the inflated root. The parent argument is still passed so the root gets layout
    // params from it.
    View root = inflater.inflate(R.layout.alert_coupon_added_dialog, parent, false);
    if (attachToParent) {
      // Only done when asked. A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCouponAddedDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is looked up first, so if it is missing the error names it even when other
      // children are also absent.
      id = com.eltetix.app.R.id.condicions2x1;
      LinearLayout condicions2x1 = ViewBindings.findChildViewById(rootView, id);
      if (condicions2x1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.couponAddedDialogCloseImageView;
      ImageView couponAddedDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponAddedDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.couponAddedDialogIconImageView;
      ImageView couponAddedDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (couponAddedDialogIconImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.couponAddedDialogNewSearchButton;
      Button couponAddedDialogNewSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (couponAddedDialogNewSearchButton == null) {
        break missingId;
      }

      // Order of lookups fixes which id gets reported. With the close image, the icon and the
      // new-search button present but this title absent, the message names the title.
      id = R.id.couponAddedDialogTitle;
      TextView couponAddedDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponAddedDialogTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.couponAddedSubtitleCoupon1;
      TextView couponAddedSubtitleCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (couponAddedSubtitleCoupon1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.couponAddedSubtitleCoupon2;
      TextView couponAddedSubtitleCoupon2 = ViewBindings.findChildViewById(rootView, id);
      if (couponAddedSubtitleCoupon2 == null) {
        break missingId;
      }

      // The cast to LinearLayout is only reached once all seven children exist. Any other root
      // type throws ClassCastException here.
      return new AlertCouponAddedDialogBinding((LinearLayout) rootView, condicions2x1,
          couponAddedDialogCloseImageView, couponAddedDialogIconImageView,
          couponAddedDialogNewSearchButton, couponAddedDialogTitle, couponAddedSubtitleCoupon1,
          couponAddedSubtitleCoupon2);
    }
    // Converts the id kept by the failed lookup into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
