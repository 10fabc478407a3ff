/*
 * Holds the views of a product row: name, price and quantity TextViews plus an ImageView, inside a
 * ConstraintLayout. Either inflate overload creates the row from its layout resource and passes it
 * to bind. bind resolves the four children by id and returns a binding, or throws a
 * NullPointerException naming the first id it could not find. Keeping the views in final fields
 * means callers do not repeat the lookups each time they fill the row.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class OrderDetailProductCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantIty;

  @NonNull
  public final ImageView productTypeImageView;

  private OrderDetailProductCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productQuantIty, @NonNull ImageView productTypeImageView) {
    this.rootView = rootView;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantIty = productQuantIty;
    this.productTypeImageView = productTypeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailProductCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so it gets layout params suited to
    // parent. addView then attaches it on request, and parent must be non-null in that case.
    View root = inflater.inflate(R.layout.order_detail_product_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailProductCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // shared error path, with id still set to the failing view's id.
    missingId: {
      id = com.eltetix.app.R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.productPrice;
      TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.productQuantIty;
      TextView productQuantIty = ViewBindings.findChildViewById(rootView, id);
      if (productQuantIty == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.productTypeImageView;
      ImageView productTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (productTypeImageView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which matches the @NonNull fields.
      // The root must be a ConstraintLayout for the cast to succeed.
      return new OrderDetailProductCellBinding((ConstraintLayout) rootView, productName,
          productPrice, productQuantIty, productTypeImageView);
    }
    // Example: if productTypeImageView is missing, the three earlier views were found, id holds
    // productTypeImageView's id, and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
