/*
 * Wraps the payment methods layout, which has a LinearLayout root, in a typed holder for six
 * descendant views: a button, a RecyclerView, a RelativeLayout and three LinearLayout containers.
 * inflate creates the tree and hands it to bind. bind looks up each view in field order and stops
 * at the first one that is absent. The holder is built only when all six are present, so every
 * public field is non-null from construction on.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentPaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddPayment;

  @NonNull
  public final RelativeLayout imageNoPayments;

  @NonNull
  public final RecyclerView listPayments;

  @NonNull
  public final LinearLayout noPaymentsMethods;

  @NonNull
  public final LinearLayout paymentsMethods;

  @NonNull
  public final LinearLayout textsNoPayments;

  private FragmentPaymentMethodsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAddPayment, @NonNull RelativeLayout imageNoPayments,
      @NonNull RecyclerView listPayments, @NonNull LinearLayout noPaymentsMethods,
      @NonNull LinearLayout paymentsMethods, @NonNull LinearLayout textsNoPayments) {
    this.rootView = rootView;
    this.btnAddPayment = btnAddPayment;
    this.imageNoPayments = imageNoPayments;
    this.listPayments = listPayments;
    this.noPaymentsMethods = noPaymentsMethods;
    this.paymentsMethods = paymentsMethods;
    this.textsNoPayments = textsNoPayments;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only to resolve the root's layout params. The root joins parent only
    // through addView, and only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_payment_methods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentMethodsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the same order as the fields. For example, if btnAddPayment and
    // image_no_payments are found but listPayments is not, id is set to the listPayments id and
    // the last three lookups never run.
    missingId: {
      // Most ids here are read from com.eltetix.app.R. image_no_payments and texts_no_payments
      // come from com.melnemex.R. Each must match an id actually present in the inflated layout
      // for bind to succeed.
      Button btnAddPayment = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.btnAddPayment);
      if (btnAddPayment == null) {
        id = com.eltetix.app.R.id.btnAddPayment;
        break missingId;
      }

      RelativeLayout imageNoPayments = ViewBindings.findChildViewById(rootView, R.id.image_no_payments);
      if (imageNoPayments == null) {
        id = R.id.image_no_payments;
        break missingId;
      }

      RecyclerView listPayments = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.listPayments);
      if (listPayments == null) {
        id = com.eltetix.app.R.id.listPayments;
        break missingId;
      }

      LinearLayout noPaymentsMethods = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.noPaymentsMethods);
      if (noPaymentsMethods == null) {
        id = com.eltetix.app.R.id.noPaymentsMethods;
        break missingId;
      }

      LinearLayout paymentsMethods = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.paymentsMethods);
      if (paymentsMethods == null) {
        id = com.eltetix.app.R.id.paymentsMethods;
        break missingId;
      }

      LinearLayout textsNoPayments = ViewBindings.findChildViewById(rootView, R.id.texts_no_payments);
      if (textsNoPayments == null) {
        id = R.id.texts_no_payments;
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups pass. A root of any other type
      // throws ClassCastException here.
      return new FragmentPaymentMethodsBinding((LinearLayout) rootView, btnAddPayment,
          imageNoPayments, listPayments, noPaymentsMethods, paymentsMethods, textsNoPayments);
    }
    // Reached only through a break, and it reports just the first missing id even if several views
    // are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
