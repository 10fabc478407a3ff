/*
 * Wraps the alert_coupon_2x1_active layout, whose root is a LinearLayout, in an object that holds
 * typed references to its six required child views. Both inflate methods and direct callers reach
 * the same place, bind, which looks up every child, stops at the first one that is absent, and
 * only then calls the private constructor. The references are final, so a binding stays tied to
 * the one view tree it was built from.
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

public final class AlertCoupon2x1ActiveBinding implements ViewBinding {
  /**
   * The same view that was handed to bind, returned as is by getRoot so callers can place the
   * whole layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertCoupon2x1DialogCloseImageView;

  @NonNull
  public final ImageView alertCoupon2x1DialogIconImageView;

  @NonNull
  public final TextView alertCoupon2x1DialogTitle;

  @NonNull
  public final TextView alertCoupon2x1SubtitleCoupon1;

  @NonNull
  public final TextView alertCoupon2x1SubtitleCoupon2;

  @NonNull
  public final Button btnCouponDialog2x1Accept;

  /**
   * Private so instances only come from bind, which has already found every argument, so none of
   * the fields can hold null.
   */
  private AlertCoupon2x1ActiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView alertCoupon2x1DialogCloseImageView,
      @NonNull ImageView alertCoupon2x1DialogIconImageView,
      @NonNull TextView alertCoupon2x1DialogTitle,
      @NonNull TextView alertCoupon2x1SubtitleCoupon1,
      @NonNull TextView alertCoupon2x1SubtitleCoupon2,
      @NonNull Button btnCouponDialog2x1Accept) {
    this.rootView = rootView;
    this.alertCoupon2x1DialogCloseImageView = alertCoupon2x1DialogCloseImageView;
    this.alertCoupon2x1DialogIconImageView = alertCoupon2x1DialogIconImageView;
    this.alertCoupon2x1DialogTitle = alertCoupon2x1DialogTitle;
    this.alertCoupon2x1SubtitleCoupon1 = alertCoupon2x1SubtitleCoupon1;
    this.alertCoupon2x1SubtitleCoupon2 = alertCoupon2x1SubtitleCoupon2;
    this.btnCouponDialog2x1Accept = btnCouponDialog2x1Accept;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCoupon2x1ActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCoupon2x1ActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When it attaches, LayoutInflater returns the
    // parent instead of the new root, and bind must see the root. Passing parent still lets the
    // root take layout params from it.
    View root = inflater.inflate(R.layout.alert_coupon_2x1_active, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCoupon2x1ActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.alertCoupon2x1DialogCloseImageView;
      ImageView alertCoupon2x1DialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertCoupon2x1DialogCloseImageView == null) {
        break missingId;
      }

      // Each lookup stores its id before searching. If the close image was found but this icon is
      // missing, the block is left with this id, and the error names the icon.
      id = R.id.alertCoupon2x1DialogIconImageView;
      ImageView alertCoupon2x1DialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertCoupon2x1DialogIconImageView == null) {
        break missingId;
      }

      id = R.id.alertCoupon2x1DialogTitle;
      TextView alertCoupon2x1DialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertCoupon2x1DialogTitle == null) {
        break missingId;
      }

      id = R.id.alertCoupon2x1SubtitleCoupon1;
      TextView alertCoupon2x1SubtitleCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (alertCoupon2x1SubtitleCoupon1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.alertCoupon2x1SubtitleCoupon2;
      TextView alertCoupon2x1SubtitleCoupon2 = ViewBindings.findChildViewById(rootView, id);
      if (alertCoupon2x1SubtitleCoupon2 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnCouponDialog2x1Accept;
      Button btnCouponDialog2x1Accept = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponDialog2x1Accept == null) {
        break missingId;
      }

      // The cast runs only once all six children exist. A root that is not a LinearLayout fails
      // here with a ClassCastException rather than with the missing-view message.
      return new AlertCoupon2x1ActiveBinding((LinearLayout) rootView,
          alertCoupon2x1DialogCloseImageView, alertCoupon2x1DialogIconImageView,
          alertCoupon2x1DialogTitle, alertCoupon2x1SubtitleCoupon1, alertCoupon2x1SubtitleCoupon2,
          btnCouponDialog2x1Accept);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // exception text names the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
