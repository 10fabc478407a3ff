/*
 * Wraps a ConstraintLayout item holding a product name text and a product price text, using the
 * same two ids as the plain special-price cell but its own layout resource. inflate builds that
 * layout and binds it, and bind checks both views under a given root. A missing view raises a
 * NullPointerException naming the id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class LayoutSpecialPriceCenteredItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView specialPriceProductName;

  @NonNull
  public final TextView specialPriceProductPrice;

  private LayoutSpecialPriceCenteredItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView specialPriceProductName, @NonNull TextView specialPriceProductPrice) {
    this.rootView = rootView;
    this.specialPriceProductName = specialPriceProductName;
    this.specialPriceProductPrice = specialPriceProductPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialPriceCenteredItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialPriceCenteredItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so this call returns the item root; the manual addView below
    // attaches it only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_special_price_centered_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialPriceCenteredItemBinding bind(@NonNull View rootView) {
    // Stays assigned to the last id tried, so after a break the message names the first view that
    // was missing.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.specialPriceProductName;
      TextView specialPriceProductName = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceProductName == null) {
        break missingId;
      }

      // Searched after the name view, so when both are missing the reported id is
      // specialPriceProductName.
      id = com.eltetix.app.R.id.specialPriceProductPrice;
      TextView specialPriceProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceProductPrice == null) {
        break missingId;
      }

      // The root passed to bind must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new LayoutSpecialPriceCenteredItemBinding((ConstraintLayout) rootView,
          specialPriceProductName, specialPriceProductPrice);
    }
    // Turns the failing integer id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
