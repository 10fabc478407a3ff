/*
 * Exposes the seven views of a summary product row rooted in a ConstraintLayout: the product
 * image, the name, price and quantity texts, the add and minus icons, and a LinearLayout of
 * controls. The inflate overloads create the row from its layout and hand the new root to bind,
 * and bind can also be called on a row that already exists. bind looks each view up once and
 * stores it in a final field, so callers reach the views without searching the tree again.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ItemSummaryProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSummaryProductAdd;

  @NonNull
  public final ImageView ivSummaryProductImage;

  @NonNull
  public final ImageView ivSummaryProductMinus;

  @NonNull
  public final LinearLayout llSummaryProductControls;

  @NonNull
  public final TextView tvSummaryProductName;

  @NonNull
  public final TextView tvSummaryProductPrice;

  @NonNull
  public final TextView tvSummaryProductQuantity;

  /**
   * Stores views that bind has already checked; it is private so no caller can build a binding
   * with a missing child.
   */
  private ItemSummaryProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSummaryProductAdd, @NonNull ImageView ivSummaryProductImage,
      @NonNull ImageView ivSummaryProductMinus, @NonNull LinearLayout llSummaryProductControls,
      @NonNull TextView tvSummaryProductName, @NonNull TextView tvSummaryProductPrice,
      @NonNull TextView tvSummaryProductQuantity) {
    this.rootView = rootView;
    this.ivSummaryProductAdd = ivSummaryProductAdd;
    this.ivSummaryProductImage = ivSummaryProductImage;
    this.ivSummaryProductMinus = ivSummaryProductMinus;
    this.llSummaryProductControls = llSummaryProductControls;
    this.tvSummaryProductName = tvSummaryProductName;
    this.tvSummaryProductPrice = tvSummaryProductPrice;
    this.tvSummaryProductQuantity = tvSummaryProductQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSummaryProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSummaryProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated ConstraintLayout itself rather than parent, so bind
    // always receives the row root. The optional attach step below then adds it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_summary_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSummaryProductBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block turns seven nested null checks into a flat sequence. The first absent view
    // breaks out with its id recorded, and all later lookups are skipped.
    missingId: {
      id = R.id.ivSummaryProductAdd;
      ImageView ivSummaryProductAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryProductAdd == null) {
        break missingId;
      }

      id = R.id.ivSummaryProductImage;
      ImageView ivSummaryProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryProductImage == null) {
        break missingId;
      }

      id = R.id.ivSummaryProductMinus;
      ImageView ivSummaryProductMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryProductMinus == null) {
        break missingId;
      }

      // Lookups search the whole tree beneath the root, so the add and minus icons were found
      // whether or not they sit inside this container.
      id = R.id.llSummaryProductControls;
      LinearLayout llSummaryProductControls = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryProductControls == null) {
        break missingId;
      }

      id = R.id.tvSummaryProductName;
      TextView tvSummaryProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryProductName == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSummaryProductPrice;
      TextView tvSummaryProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryProductPrice == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSummaryProductQuantity;
      TextView tvSummaryProductQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryProductQuantity == null) {
        break missingId;
      }

      // Only reached when all seven lookups returned views; the root cast assumes a
      // ConstraintLayout and throws ClassCastException for any other root.
      return new ItemSummaryProductBinding((ConstraintLayout) rootView, ivSummaryProductAdd,
          ivSummaryProductImage, ivSummaryProductMinus, llSummaryProductControls,
          tvSummaryProductName, tvSummaryProductPrice, tvSummaryProductQuantity);
    }
    // id still holds the last value assigned before the break, so the message names exactly the
    // view that stopped the chain. For example, a missing quantity text after six successful
    // lookups is named here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
