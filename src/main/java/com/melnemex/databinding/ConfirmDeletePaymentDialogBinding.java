/*
 * Binds the confirm_delete_payment_dialog layout under a RelativeLayout root, with the same shape
 * as the coupon deletion dialog binding. It exposes an icon, a delete button, a close image, a
 * subtitle and a title. inflate loads the layout and delegates to bind. bind must find all five
 * children before the private constructor runs, so every public field is set once an instance
 * exists.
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

public final class ConfirmDeletePaymentDialogBinding implements ViewBinding {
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

  private ConfirmDeletePaymentDialogBinding(@NonNull RelativeLayout rootView,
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
  public static ConfirmDeletePaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root keeps no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDeletePaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater uses the parent only for layout params here; the explicit addView below does
    // the attaching when requested.
    View root = inflater.inflate(R.layout.confirm_delete_payment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDeletePaymentDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the code after this labelled block with id still set. For
    // example, if the close image is absent but the icon and button exist, id holds
    // deletePaymentCloseImageView.
    missingId: {
      // This ID and the title and subtitle IDs come from com.melnemex.R, while the button and
      // close IDs come from another R class. Both must refer to IDs present in the inflated
      // layout.
      id = R.id.confirmProviderDialogIconImageView;
      ImageView confirmProviderDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogIconImageView == null) {
        break missingId;
      }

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

      // The cast fixes the root type as RelativeLayout; bind on a view of another type fails here
      // after all the lookups have succeeded.
      return new ConfirmDeletePaymentDialogBinding((RelativeLayout) rootView,
          confirmProviderDialogIconImageView, deleteBtnPayment, deletePaymentCloseImageView,
          deletePaymentDialogSubtitle, deletePaymentDialogTitle);
    }
    // The message joins a fixed prefix with the resource name, giving text such as "Missing
    // required view with ID: " followed by package:id/deleteBtnPayment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
