/*
 * Binds the alert_coupon_split_active layout, whose root is a LinearLayout, to typed references
 * for two buttons, two images and three texts. Callers inflate through either inflate method or
 * pass an inflated view to bind. Both inflate paths finish in bind, which tries each child in a
 * fixed order and either throws for the first absent one or builds the binding. No field changes
 * after construction, so code that holds the binding always sees the views found at bind time.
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

public final class AlertCouponSplitActiveBinding implements ViewBinding {
  /**
   * Root of the layout, exposed through getRoot and not through a public field.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout has two buttons, and each needs its own listener.
   */
  @NonNull
  public final Button btnCouponDialogSplitAccept;

  @NonNull
  public final Button btnCouponDialogSplitDenied;

  @NonNull
  public final ImageView splitCouponDialogCloseImageView;

  @NonNull
  public final ImageView splitCouponDialogIconImageView;

  @NonNull
  public final TextView splitCouponDialogTitle;

  @NonNull
  public final TextView splitCouponSubtitleCoupon1;

  @NonNull
  public final TextView splitCouponSubtitleCoupon2;

  /**
   * Only bind calls this, after confirming all seven views exist, so every field can be relied on
   * to be non-null.
   */
  private AlertCouponSplitActiveBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCouponDialogSplitAccept, @NonNull Button btnCouponDialogSplitDenied,
      @NonNull ImageView splitCouponDialogCloseImageView,
      @NonNull ImageView splitCouponDialogIconImageView, @NonNull TextView splitCouponDialogTitle,
      @NonNull TextView splitCouponSubtitleCoupon1, @NonNull TextView splitCouponSubtitleCoupon2) {
    this.rootView = rootView;
    this.btnCouponDialogSplitAccept = btnCouponDialogSplitAccept;
    this.btnCouponDialogSplitDenied = btnCouponDialogSplitDenied;
    this.splitCouponDialogCloseImageView = splitCouponDialogCloseImageView;
    this.splitCouponDialogIconImageView = splitCouponDialogIconImageView;
    this.splitCouponDialogTitle = splitCouponDialogTitle;
    this.splitCouponSubtitleCoupon1 = splitCouponSubtitleCoupon1;
    this.splitCouponSubtitleCoupon2 = splitCouponSubtitleCoupon2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCouponSplitActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and must
    // be placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertCouponSplitActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is always the layout root that bind needs.
    // When a parent is given, the root still takes its layout params from it.
    View root = inflater.inflate(R.layout.alert_coupon_split_active, parent, false);
    if (attachToParent) {
      // Attaching by hand means a true flag with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertCouponSplitActiveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup starts with the two buttons. If both are missing, only the accept button's id
      // is reported, because the block is left at the first failure.
      id = com.eltetix.app.R.id.btnCouponDialogSplitAccept;
      Button btnCouponDialogSplitAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponDialogSplitAccept == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnCouponDialogSplitDenied;
      Button btnCouponDialogSplitDenied = ViewBindings.findChildViewById(rootView, id);
      if (btnCouponDialogSplitDenied == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.splitCouponDialogCloseImageView;
      ImageView splitCouponDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (splitCouponDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.splitCouponDialogIconImageView;
      ImageView splitCouponDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (splitCouponDialogIconImageView == null) {
        break missingId;
      }

      id = R.id.splitCouponDialogTitle;
      TextView splitCouponDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (splitCouponDialogTitle == null) {
        break missingId;
      }

      // The id variable is overwritten before each search, so after a break it still holds the id
      // that failed. For example, a missing first subtitle leaves this id for the message.
      id = R.id.splitCouponSubtitleCoupon1;
      TextView splitCouponSubtitleCoupon1 = ViewBindings.findChildViewById(rootView, id);
      if (splitCouponSubtitleCoupon1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.splitCouponSubtitleCoupon2;
      TextView splitCouponSubtitleCoupon2 = ViewBindings.findChildViewById(rootView, id);
      if (splitCouponSubtitleCoupon2 == null) {
        break missingId;
      }

      // The root is cast only after all children are found. A root of another type fails here with
      // ClassCastException.
      return new AlertCouponSplitActiveBinding((LinearLayout) rootView, btnCouponDialogSplitAccept,
          btnCouponDialogSplitDenied, splitCouponDialogCloseImageView,
          splitCouponDialogIconImageView, splitCouponDialogTitle, splitCouponSubtitleCoupon1,
          splitCouponSubtitleCoupon2);
    }
    // Turns the failed id into a readable package:id/entry name. The NullPointerException that
    // follows carries it after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
