/*
 * Wraps a ConstraintLayout cell holding a product name text and a product price text. inflate
 * builds the layout and then binds it, while bind resolves the two ids under an existing root. A
 * missing view raises a NullPointerException naming its id.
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

public final class LayoutSpecialPriceCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView specialPriceProductName;

  @NonNull
  public final TextView specialPriceProductPrice;

  private LayoutSpecialPriceCellBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSpecialPriceCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialPriceCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment off so the cell root, not the parent, comes back; parent only
    // contributes layout params, and a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_special_price_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialPriceCellBinding bind(@NonNull View rootView) {
    // Holds the last id tried, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.specialPriceProductName;
      TextView specialPriceProductName = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceProductName == null) {
        break missingId;
      }

      // Checked after the name, so if both are absent the error reports specialPriceProductName.
      id = com.eltetix.app.R.id.specialPriceProductPrice;
      TextView specialPriceProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (specialPriceProductPrice == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout itself; a different root class
      // fails with ClassCastException.
      return new LayoutSpecialPriceCellBinding((ConstraintLayout) rootView,
          specialPriceProductName, specialPriceProductPrice);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
