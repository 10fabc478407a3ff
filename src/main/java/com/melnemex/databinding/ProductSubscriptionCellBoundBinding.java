/*
 * Binds the product_subscription_cell_bound layout by finding its name and quantity text views
 * under a LinearLayout root. inflate creates the tree and then calls bind, so both paths give the
 * same checks. A missing child stops binding at once and raises a NullPointerException that names
 * the id. Callers read the public final fields and getRoot directly.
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

public final class ProductSubscriptionCellBoundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productQuantity;

  private ProductSubscriptionCellBoundBinding(@NonNull LinearLayout rootView,
      @NonNull TextView productName, @NonNull TextView productQuantity) {
    this.rootView = rootView;
    this.productName = productName;
    this.productQuantity = productQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSubscriptionCellBoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSubscriptionCellBoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added only on request, so a true attachToParent with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.product_subscription_cell_bound, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSubscriptionCellBoundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // The lookups are ordered: if both views are missing, productName is reported, since its check
    // runs first and leaves the block.
    missingId: {
      id = com.eltetix.app.R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.productQuantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      // The root must really be a LinearLayout, or this cast throws ClassCastException even when
      // both children were found.
      return new ProductSubscriptionCellBoundBinding((LinearLayout) rootView, productName,
          productQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
