/*
 * Wraps a RelativeLayout dialog holding an icon, a button, a close image, a title and a subtitle.
 * inflate builds the layout and binds it, and bind resolves the five views under an existing root
 * in a fixed order. The first missing view stops the lookup and raises a NullPointerException
 * naming its id, so a returned binding has all five fields set.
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

public final class NoCashPaymentDialogBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the root it receives to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView confirmProviderDialogIconImageView;

  @NonNull
  public final Button deleteBtnPayment;

  @NonNull
  public final ImageView deletePaymentCloseImageView;

  @NonNull
  public final TextView deletePaymentDialogSubtitle;

  @NonNull
  public final TextView deletePaymentDialogTitle;

  /**
   * Private, so instances exist only through bind, after every lookup has passed its null check.
   */
  private NoCashPaymentDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView confirmProviderDialogIconImageView, @NonNull Button deleteBtnPayment,
      @NonNull ImageView deletePaymentCloseImageView,
      @NonNull TextView deletePaymentDialogSubtitle, @NonNull TextView deletePaymentDialogTitle) {
    this.rootView = rootView;
    this.confirmProviderDialogIconImageView = confirmProviderDialogIconImageView;
    this.deleteBtnPayment = deleteBtnPayment;
    this.deletePaymentCloseImageView = deletePaymentCloseImageView;
    this.deletePaymentDialogSubtitle = deletePaymentDialogSubtitle;
    this.deletePaymentDialogTitle = deletePaymentDialogTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoCashPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoCashPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always returns the dialog root rather than the parent, since attachment is left to
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.no_cash_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoCashPaymentDialogBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that was not found.
    int id;
    missingId: {
      // Three of these ids come from com.melnemex.R and two from com.eltetix.app.R.
      // findChildViewById compares only the integer, so each view in the layout must carry exactly
      // the id read here.
      id = R.id.confirmProviderDialogIconImageView;
      ImageView confirmProviderDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogIconImageView == null) {
        break missingId;
      }

      // Searched after the icon, so if both the icon and this button are missing, the error names
      // the icon.
      id = com.eltetix.app.R.id.deleteBtnPayment;
      Button deleteBtnPayment = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtnPayment == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.deletePaymentCloseImageView;
      ImageView deletePaymentCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (deletePaymentCloseImageView == null) {
        break missingId;
      }

      id = R.id.deletePaymentDialogSubtitle;
      TextView deletePaymentDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (deletePaymentDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.deletePaymentDialogTitle;
      TextView deletePaymentDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (deletePaymentDialogTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout fails this
      // cast with ClassCastException.
      return new NoCashPaymentDialogBinding((RelativeLayout) rootView,
          confirmProviderDialogIconImageView, deleteBtnPayment, deletePaymentCloseImageView,
          deletePaymentDialogSubtitle, deletePaymentDialogTitle);
    }
    // getResourceName converts the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
