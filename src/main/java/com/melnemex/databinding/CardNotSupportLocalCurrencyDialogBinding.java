/*
 * Binds the card_not_support_local_currency_dialog layout to typed final fields. Its
 * ConstraintLayout root holds two action buttons, close and icon images, a total row, and title
 * and subtitle texts. inflate builds the tree detached, attaches it if asked, and passes the root
 * to bind, which resolves each child by ID in order and throws on the first one it cannot find.
 * The linearLayout2 field is not looked up: it is the root itself, so it and getRoot return the
 * same ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CardNotSupportLocalCurrencyDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAcceptAndPay;

  @NonNull
  public final Button btnChangePaymentMethod;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same instance as rootView, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout linearLayout2;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView tvInfoTotal;

  @NonNull
  public final TextView tvInfoTotalValue;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * rootView and linearLayout2 arrive as separate arguments, but bind passes the same root for
   * both.
   */
  private CardNotSupportLocalCurrencyDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAcceptAndPay, @NonNull Button btnChangePaymentMethod,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon,
      @NonNull ConstraintLayout linearLayout2, @NonNull LinearLayout llTotal,
      @NonNull TextView tvInfoTotal, @NonNull TextView tvInfoTotalValue,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAcceptAndPay = btnAcceptAndPay;
    this.btnChangePaymentMethod = btnChangePaymentMethod;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.linearLayout2 = linearLayout2;
    this.llTotal = llTotal;
    this.tvInfoTotal = tvInfoTotal;
    this.tvInfoTotalValue = tvInfoTotalValue;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNotSupportLocalCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotSupportLocalCurrencyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached even when a parent is given. The parent then only shapes the root's layout
    // parameters until the attach step below adds it.
    View root = inflater.inflate(R.layout.card_not_support_local_currency_dialog, parent, false);
    // Adding calls addView on parent, so true must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotSupportLocalCurrencyDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // A null at any step jumps to the code after the block, with id naming that step's view. The
    // binding is returned only when all nine lookups succeed.
    missingId: {
      id = com.eltetix.app.R.id.btnAcceptAndPay;
      Button btnAcceptAndPay = ViewBindings.findChildViewById(rootView, id);
      if (btnAcceptAndPay == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnChangePaymentMethod;
      Button btnChangePaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePaymentMethod == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID, so it can never trigger the missing-view error. A
      // root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout linearLayout2 = (ConstraintLayout) rootView;

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.tvInfoTotal;
      TextView tvInfoTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTotal == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvInfoTotalValue;
      TextView tvInfoTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoTotalValue == null) {
        break missingId;
      }

      // The subtitle and title IDs are read from two further R classes. Whichever class supplies
      // it, the number must match a view in this layout, or the lookup fails and the message names
      // that ID.
      id = com.melnemex.fit.R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CardNotSupportLocalCurrencyDialogBinding((ConstraintLayout) rootView,
          btnAcceptAndPay, btnChangePaymentMethod, ivClose, ivIcon, linearLayout2, llTotal,
          tvInfoTotal, tvInfoTotalValue, tvSubtitle, tvTitle);
    }
    // Resolves the ID of the step that broke out into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
