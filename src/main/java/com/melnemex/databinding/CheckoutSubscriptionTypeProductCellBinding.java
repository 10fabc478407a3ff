/*
 * Binds the checkout_subscription_type_product_cell layout, a LinearLayout row that shows a
 * subscription product name in one text view. inflate builds the row from the layout and then
 * calls bind. bind finds the text view by its ID and returns the binding, or throws a
 * NullPointerException naming that ID when the view is absent.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CheckoutSubscriptionTypeProductCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView subscriptionProductName;

  private CheckoutSubscriptionTypeProductCellBinding(@NonNull LinearLayout rootView,
      @NonNull TextView subscriptionProductName) {
    this.rootView = rootView;
    this.subscriptionProductName = subscriptionProductName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckoutSubscriptionTypeProductCellBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckoutSubscriptionTypeProductCellBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false while still supplying the parent gives the row the parent's layout params
    // without LayoutInflater returning the parent. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.checkout_subscription_type_product_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckoutSubscriptionTypeProductCellBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches below rootView by ID and returns null when nothing matches; that null
      // is what triggers the break.
      id = com.eltetix.app.R.id.subscriptionProductName;
      TextView subscriptionProductName = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductName == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is changed to
      // another type, so getRoot's return type must change along with it.
      return new CheckoutSubscriptionTypeProductCellBinding((LinearLayout) rootView,
          subscriptionProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
