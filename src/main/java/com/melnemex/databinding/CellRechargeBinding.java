/*
 * Wraps the views of the cell_recharge layout, whose root is a CardView, in one object whose
 * fields can be used without further lookups. Both inflate overloads load the layout and pass its
 * root to bind. bind finds each required child by ID and gives them to the private constructor. A
 * caller therefore gets either a binding with all five child fields set, or an exception naming
 * the first view that could not be found.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellRechargeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardRecharge;

  @NonNull
  public final AppCompatTextView freeMoneyRecharge;

  @NonNull
  public final TextView priceRecharge;

  @NonNull
  public final TextView receivedBalance;

  @NonNull
  public final TextView rechargedBalance;

  private CellRechargeBinding(@NonNull CardView rootView, @NonNull CardView cardRecharge,
      @NonNull AppCompatTextView freeMoneyRecharge, @NonNull TextView priceRecharge,
      @NonNull TextView receivedBalance, @NonNull TextView rechargedBalance) {
    this.rootView = rootView;
    this.cardRecharge = cardRecharge;
    this.freeMoneyRecharge = freeMoneyRecharge;
    this.priceRecharge = priceRecharge;
    this.receivedBalance = receivedBalance;
    this.rechargedBalance = rechargedBalance;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CellRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from any parent, so a caller that adds it
    // to a container later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets the parent supply layout params while the call still returns the
    // inflated root; with true, LayoutInflater would return the parent instead. Passing
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.cell_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellRechargeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves the block, id still holds the
    // resource of the view that was not found. Lookups run in field order and stop at the first
    // miss.
    missingId: {
      id = com.eltetix.app.R.id.cardRecharge;
      CardView cardRecharge = ViewBindings.findChildViewById(rootView, id);
      if (cardRecharge == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.freeMoneyRecharge;
      AppCompatTextView freeMoneyRecharge = ViewBindings.findChildViewById(rootView, id);
      if (freeMoneyRecharge == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.priceRecharge;
      TextView priceRecharge = ViewBindings.findChildViewById(rootView, id);
      if (priceRecharge == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.receivedBalance;
      TextView receivedBalance = ViewBindings.findChildViewById(rootView, id);
      if (receivedBalance == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rechargedBalance;
      TextView rechargedBalance = ViewBindings.findChildViewById(rootView, id);
      if (rechargedBalance == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException here rather than the NullPointerException below.
      return new CellRechargeBinding((CardView) rootView, cardRecharge, freeMoneyRecharge,
          priceRecharge, receivedBalance, rechargedBalance);
    }
    // getResourceName gives the package:type/entry form of the ID, so a missing priceRecharge
    // yields a message ending in "id/priceRecharge".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
