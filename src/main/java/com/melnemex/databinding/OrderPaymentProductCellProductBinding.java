/*
 * Binds a product row holding two ImageViews and three TextViews under a ConstraintLayout root.
 * inflate creates the row from its layout resource, optionally attaches it to a parent, and passes
 * the root to bind. bind resolves the five children by id and returns the binding, or throws a
 * NullPointerException with the resource name of the first child it cannot find, so a binding
 * never holds a null view.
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

public final class OrderPaymentProductCellProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnDecreaseQuantity;

  @NonNull
  public final ImageView btnPlusQuanty;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  @NonNull
  public final TextView productQuantity;

  private OrderPaymentProductCellProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnDecreaseQuantity, @NonNull ImageView btnPlusQuanty,
      @NonNull TextView productName, @NonNull TextView productPrice,
      @NonNull TextView productQuantity) {
    this.rootView = rootView;
    this.btnDecreaseQuantity = btnDecreaseQuantity;
    this.btnPlusQuanty = btnPlusQuanty;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productQuantity = productQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPaymentProductCellProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching, so the root keeps no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPaymentProductCellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build layout params. Because attachToRoot is false, inflate returns
    // the row root itself, which bind needs.
    View root = inflater.inflate(R.layout.order_payment_product_cell_product, parent, false);
    // Passing true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPaymentProductCellProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The order of the lookups decides which id is reported. If btnDecreaseQuantity and
      // productPrice are both missing, the message names btnDecreaseQuantity and the remaining
      // lookups never run.
      id = com.eltetix.app.R.id.btnDecreaseQuantity;
      ImageView btnDecreaseQuantity = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseQuantity == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnPlusQuanty;
      ImageView btnPlusQuanty = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusQuanty == null) {
        break missingId;
      }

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

      id = com.eltetix.app.R.id.productQuantity;
      TextView productQuantity = ViewBindings.findChildViewById(rootView, id);
      if (productQuantity == null) {
        break missingId;
      }

      // All five views were found at this point. The root cast requires a ConstraintLayout and
      // throws ClassCastException otherwise.
      return new OrderPaymentProductCellProductBinding((ConstraintLayout) rootView,
          btnDecreaseQuantity, btnPlusQuanty, productName, productPrice, productQuantity);
    }
    // getResourceName resolves id through the root view's Resources so the message can name the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
