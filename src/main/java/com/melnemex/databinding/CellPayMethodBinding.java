/*
 * Binds the pay method cell, a LinearLayout root holding a nested LinearLayout, a payment type
 * icon and three text views. Inflation feeds bind, which resolves the five children one after
 * another and passes them with the root to the private constructor; callers then fill the fields
 * directly. bind throws on the first missing child, so an instance exists only when all five were
 * found.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellPayMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID lookup in bind, unlike rootView, which is the view bind receives.
   */
  @NonNull
  public final LinearLayout cellPayMethod;

  @NonNull
  public final ImageView icTypePayment;

  @NonNull
  public final TextView paymentText;

  @NonNull
  public final TextView paymentTitle;

  @NonNull
  public final TextView textTypePayment;

  private CellPayMethodBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cellPayMethod, @NonNull ImageView icTypePayment,
      @NonNull TextView paymentText, @NonNull TextView paymentTitle,
      @NonNull TextView textTypePayment) {
    this.rootView = rootView;
    this.cellPayMethod = cellPayMethod;
    this.icTypePayment = icTypePayment;
    this.paymentText = paymentText;
    this.paymentTitle = paymentTitle;
    this.textTypePayment = textTypePayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CellPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params, while the choice to attach stays with attachToParent.
    View root = inflater.inflate(R.layout.cell_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPayMethodBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in declared order, with id updated before each. A failure on paymentTitle,
    // for example, reports paymentTitle even though the three earlier views were found.
    missingId: {
      id = com.eltetix.app.R.id.cell_pay_method;
      LinearLayout cellPayMethod = ViewBindings.findChildViewById(rootView, id);
      if (cellPayMethod == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ic_type_payment;
      ImageView icTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (icTypePayment == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.paymentText;
      TextView paymentText = ViewBindings.findChildViewById(rootView, id);
      if (paymentText == null) {
        break missingId;
      }

      id = R.id.paymentTitle;
      TextView paymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.text_type_payment;
      TextView textTypePayment = ViewBindings.findChildViewById(rootView, id);
      if (textTypePayment == null) {
        break missingId;
      }

      return new CellPayMethodBinding((LinearLayout) rootView, cellPayMethod, icTypePayment,
          paymentText, paymentTitle, textTypePayment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
