/*
 * Binds the referral_coupon_added_dialog layout, which has a RelativeLayout root, to a close
 * image, a button, an icon image and a subtitle. Both inflate overloads produce the view tree and
 * hand it to bind. bind searches for the four ids in order and makes the binding only if each is
 * found. If a view is missing, bind names it in a NullPointerException instead of returning a
 * partly filled object. Every field is final and @NonNull, so holders of a binding can use the
 * views without null checks.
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

public final class ReferralCouponAddedDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView referralCouponAddedCloseImageView;

  @NonNull
  public final Button referralCouponAddedDialogButton;

  @NonNull
  public final ImageView referralCouponAddedDialogIconImageView;

  @NonNull
  public final TextView referralCouponAddedDialogSubtitle;

  private ReferralCouponAddedDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView referralCouponAddedCloseImageView,
      @NonNull Button referralCouponAddedDialogButton,
      @NonNull ImageView referralCouponAddedDialogIconImageView,
      @NonNull TextView referralCouponAddedDialogSubtitle) {
    this.rootView = rootView;
    this.referralCouponAddedCloseImageView = referralCouponAddedCloseImageView;
    this.referralCouponAddedDialogButton = referralCouponAddedDialogButton;
    this.referralCouponAddedDialogIconImageView = referralCouponAddedDialogIconImageView;
    this.referralCouponAddedDialogSubtitle = referralCouponAddedDialogSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReferralCouponAddedDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReferralCouponAddedDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent during inflation gives the root matching layout params while it stays detached.
    // The later addView attaches it only when asked, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.referral_coupon_added_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReferralCouponAddedDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // This labelled block has one exit for every failure. After a break, id holds the last id
    // tried, which is the one whose view was missing. For example, if the button is absent, id is
    // the button id.
    missingId: {
      id = com.eltetix.app.R.id.referralCouponAddedCloseImageView;
      ImageView referralCouponAddedCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (referralCouponAddedCloseImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.referralCouponAddedDialogButton;
      Button referralCouponAddedDialogButton = ViewBindings.findChildViewById(rootView, id);
      if (referralCouponAddedDialogButton == null) {
        break missingId;
      }

      id = R.id.referralCouponAddedDialogIconImageView;
      // The declared type decides the view type here: an ImageView is expected. A view of another
      // type with this id throws ClassCastException at this assignment rather than returning null.
      ImageView referralCouponAddedDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (referralCouponAddedDialogIconImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.referralCouponAddedDialogSubtitle;
      TextView referralCouponAddedDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (referralCouponAddedDialogSubtitle == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. It runs only after all four children were
      // found.
      return new ReferralCouponAddedDialogBinding((RelativeLayout) rootView,
          referralCouponAddedCloseImageView, referralCouponAddedDialogButton,
          referralCouponAddedDialogIconImageView, referralCouponAddedDialogSubtitle);
    }
    // getResourceName gives a readable package:id/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
