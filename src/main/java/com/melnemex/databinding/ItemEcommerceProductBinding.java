/*
 * Typed references into the item_ecommerce_product layout: a CardView root with product images,
 * add, minus and check icons, a controls row, and name, price and quantity labels. inflate creates
 * the root and hands it to bind. bind treats the root itself as the cardView field, then looks up
 * the other nine views below it in a fixed order. If any lookup returns null, construction stops
 * and a NullPointerException names that id.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ItemEcommerceProductBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * This is the same object that getRoot returns, not a separate child view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivProductAdd;

  @NonNull
  public final ImageView ivProductContrastUpperHalf;

  @NonNull
  public final ImageView ivProductImageBackground;

  @NonNull
  public final ImageView ivProductMinus;

  @NonNull
  public final LinearLayout llProductControls;

  @NonNull
  public final TextView tvProductNameLabel;

  @NonNull
  public final TextView tvProductPriceLabel;

  @NonNull
  public final TextView tvProductQuantity;

  private ItemEcommerceProductBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ImageView ivCheck, @NonNull ImageView ivProductAdd,
      @NonNull ImageView ivProductContrastUpperHalf, @NonNull ImageView ivProductImageBackground,
      @NonNull ImageView ivProductMinus, @NonNull LinearLayout llProductControls,
      @NonNull TextView tvProductNameLabel, @NonNull TextView tvProductPriceLabel,
      @NonNull TextView tvProductQuantity) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ivCheck = ivCheck;
    this.ivProductAdd = ivProductAdd;
    this.ivProductContrastUpperHalf = ivProductContrastUpperHalf;
    this.ivProductImageBackground = ivProductImageBackground;
    this.ivProductMinus = ivProductMinus;
    this.llProductControls = llProductControls;
    this.tvProductNameLabel = tvProductNameLabel;
    this.tvProductPriceLabel = tvProductPriceLabel;
    this.tvProductQuantity = tvProductQuantity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEcommerceProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEcommerceProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the CardView root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(R.layout.item_ecommerce_product, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEcommerceProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break follows an assignment to id, so id is definitely assigned when the message code
    // after this block reads it.
    missingId: {
      // This is a cast of the root rather than a lookup, because findChildViewById searches only
      // below the root. It runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException before any missing id is reported.
      CardView cardView = (CardView) rootView;

      id = R.id.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.ivProductAdd;
      ImageView ivProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivProductAdd == null) {
        break missingId;
      }

      id = R.id.ivProductContrastUpperHalf;
      ImageView ivProductContrastUpperHalf = ViewBindings.findChildViewById(rootView, id);
      if (ivProductContrastUpperHalf == null) {
        break missingId;
      }

      id = R.id.ivProductImageBackground;
      ImageView ivProductImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImageBackground == null) {
        break missingId;
      }

      id = R.id.ivProductMinus;
      ImageView ivProductMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivProductMinus == null) {
        break missingId;
      }

      id = R.id.llProductControls;
      // findChildViewById is generic, so a view with this id but of another type fails with
      // ClassCastException at this assignment instead of returning null.
      LinearLayout llProductControls = ViewBindings.findChildViewById(rootView, id);
      if (llProductControls == null) {
        break missingId;
      }

      id = R.id.tvProductNameLabel;
      TextView tvProductNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameLabel == null) {
        break missingId;
      }

      id = R.id.tvProductPriceLabel;
      TextView tvProductPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvProductQuantity;
      TextView tvProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvProductQuantity == null) {
        break missingId;
      }

      return new ItemEcommerceProductBinding((CardView) rootView, cardView, ivCheck, ivProductAdd,
          ivProductContrastUpperHalf, ivProductImageBackground, ivProductMinus, llProductControls,
          tvProductNameLabel, tvProductPriceLabel, tvProductQuantity);
    }
    // For example, if only ivProductMinus is absent, the first four lookups pass and the message
    // ends with the resource name of ivProductMinus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
