/*
 * Holds typed references to the views of the thanks order checkout layout under a LinearLayout
 * root: a Toolbar, seven text views including the referral code and slogan ones, a share button, a
 * nested LinearLayout and seven image views. inflate builds the tree from the layout resource and
 * hands the root to bind, which checks the seventeen children one after another in declaration
 * order. A binding is returned only when all seventeen lookups succeed; otherwise a
 * NullPointerException names the first id found missing.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ThanksOrderCheckoutActivityBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns that type directly. bind supplies it by casting the
   * view it receives, and that cast throws ClassCastException for any other root class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView textView6;

  /**
   * Despite its name this field is a TextView, and bind looks it up and casts it as one.
   */
  @NonNull
  public final TextView thanksOrderCopyLayout;

  @NonNull
  public final LinearLayout thanksOrderFinallyCartShareContentLayout;

  @NonNull
  public final TextView thanksOrderReferralCodeTextView;

  @NonNull
  public final TextView thanksOrderReferralSloganBody;

  @NonNull
  public final TextView thanksOrderReferralSloganShare;

  @NonNull
  public final TextView thanksOrderReferralSloganTitle;

  @NonNull
  public final Button thanksOrderShareButton;

  /**
   * The seven image views thanksOrderStart1 to thanksOrderStart7 are separate fields, each with
   * its own lookup. A missing one stops bind at that number, and the later ones are not checked.
   */
  @NonNull
  public final ImageView thanksOrderStart1;

  @NonNull
  public final ImageView thanksOrderStart2;

  @NonNull
  public final ImageView thanksOrderStart3;

  @NonNull
  public final ImageView thanksOrderStart4;

  @NonNull
  public final ImageView thanksOrderStart5;

  @NonNull
  public final ImageView thanksOrderStart6;

  @NonNull
  public final ImageView thanksOrderStart7;

  @NonNull
  public final TextView tvInfo1;

  /**
   * Private. bind passes the seventeen children in the same order they are looked up, and the
   * argument order must match that call because many neighbouring parameters share a type, so a
   * swap would still compile.
   */
  private ThanksOrderCheckoutActivityBinding(@NonNull LinearLayout rootView, @NonNull Toolbar tb,
      @NonNull TextView textView6, @NonNull TextView thanksOrderCopyLayout,
      @NonNull LinearLayout thanksOrderFinallyCartShareContentLayout,
      @NonNull TextView thanksOrderReferralCodeTextView,
      @NonNull TextView thanksOrderReferralSloganBody,
      @NonNull TextView thanksOrderReferralSloganShare,
      @NonNull TextView thanksOrderReferralSloganTitle, @NonNull Button thanksOrderShareButton,
      @NonNull ImageView thanksOrderStart1, @NonNull ImageView thanksOrderStart2,
      @NonNull ImageView thanksOrderStart3, @NonNull ImageView thanksOrderStart4,
      @NonNull ImageView thanksOrderStart5, @NonNull ImageView thanksOrderStart6,
      @NonNull ImageView thanksOrderStart7, @NonNull TextView tvInfo1) {
    this.rootView = rootView;
    this.tb = tb;
    this.textView6 = textView6;
    this.thanksOrderCopyLayout = thanksOrderCopyLayout;
    this.thanksOrderFinallyCartShareContentLayout = thanksOrderFinallyCartShareContentLayout;
    this.thanksOrderReferralCodeTextView = thanksOrderReferralCodeTextView;
    this.thanksOrderReferralSloganBody = thanksOrderReferralSloganBody;
    this.thanksOrderReferralSloganShare = thanksOrderReferralSloganShare;
    this.thanksOrderReferralSloganTitle = thanksOrderReferralSloganTitle;
    this.thanksOrderShareButton = thanksOrderShareButton;
    this.thanksOrderStart1 = thanksOrderStart1;
    this.thanksOrderStart2 = thanksOrderStart2;
    this.thanksOrderStart3 = thanksOrderStart3;
    this.thanksOrderStart4 = thanksOrderStart4;
    this.thanksOrderStart5 = thanksOrderStart5;
    this.thanksOrderStart6 = thanksOrderStart6;
    this.thanksOrderStart7 = thanksOrderStart7;
    this.tvInfo1 = tvInfo1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThanksOrderCheckoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is neither attached nor given layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThanksOrderCheckoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards keeps the return value as the layout root.
    // With true the inflater would return the parent, and bind would then search and cast the
    // wrong view.
    View root = inflater.inflate(R.layout.thanks_order_checkout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThanksOrderCheckoutActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block is left by break as soon as a lookup fails, skipping the constructor call.
    // The code after the block runs only on that path, so reaching it always means id holds the
    // failed id.
    missingId: {
      id = R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.thanksOrderCopyLayout;
      TextView thanksOrderCopyLayout = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderCopyLayout == null) {
        break missingId;
      }

      id = R.id.thanksOrderFinallyCartShareContentLayout;
      // The assignment casts the generic result to LinearLayout, so a view of another class
      // carrying this id throws ClassCastException rather than taking the missing-view path.
      LinearLayout thanksOrderFinallyCartShareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderFinallyCartShareContentLayout == null) {
        break missingId;
      }

      id = R.id.thanksOrderReferralCodeTextView;
      TextView thanksOrderReferralCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderReferralCodeTextView == null) {
        break missingId;
      }

      id = R.id.thanksOrderReferralSloganBody;
      TextView thanksOrderReferralSloganBody = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderReferralSloganBody == null) {
        break missingId;
      }

      id = R.id.thanksOrderReferralSloganShare;
      TextView thanksOrderReferralSloganShare = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderReferralSloganShare == null) {
        break missingId;
      }

      id = R.id.thanksOrderReferralSloganTitle;
      TextView thanksOrderReferralSloganTitle = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderReferralSloganTitle == null) {
        break missingId;
      }

      id = R.id.thanksOrderShareButton;
      Button thanksOrderShareButton = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderShareButton == null) {
        break missingId;
      }

      id = R.id.thanksOrderStart1;
      ImageView thanksOrderStart1 = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderStart1 == null) {
        break missingId;
      }

      id = R.id.thanksOrderStart2;
      ImageView thanksOrderStart2 = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderStart2 == null) {
        break missingId;
      }

      id = R.id.thanksOrderStart3;
      ImageView thanksOrderStart3 = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderStart3 == null) {
        break missingId;
      }

      id = R.id.thanksOrderStart4;
      ImageView thanksOrderStart4 = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderStart4 == null) {
        break missingId;
      }

      id = R.id.thanksOrderStart5;
      ImageView thanksOrderStart5 = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderStart5 == null) {
        break missingId;
      }

      id = R.id.thanksOrderStart6;
      ImageView thanksOrderStart6 = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderStart6 == null) {
        break missingId;
      }

      id = R.id.thanksOrderStart7;
      ImageView thanksOrderStart7 = ViewBindings.findChildViewById(rootView, id);
      if (thanksOrderStart7 == null) {
        break missingId;
      }

      id = R.id.tvInfo1;
      TextView tvInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo1 == null) {
        break missingId;
      }

      // All lookups passed; the seventeen children plus the root go to the constructor, so every
      // field of the returned binding is non-null.
      return new ThanksOrderCheckoutActivityBinding((LinearLayout) rootView, tb, textView6,
          thanksOrderCopyLayout, thanksOrderFinallyCartShareContentLayout,
          thanksOrderReferralCodeTextView, thanksOrderReferralSloganBody,
          thanksOrderReferralSloganShare, thanksOrderReferralSloganTitle, thanksOrderShareButton,
          thanksOrderStart1, thanksOrderStart2, thanksOrderStart3, thanksOrderStart4,
          thanksOrderStart5, thanksOrderStart6, thanksOrderStart7, tvInfo1);
    }
    // Example: if the first six lookups succeed and thanksOrderReferralSloganShare is absent, id
    // holds R.id.thanksOrderReferralSloganShare. The message ends with that resource name, and the
    // ten lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
