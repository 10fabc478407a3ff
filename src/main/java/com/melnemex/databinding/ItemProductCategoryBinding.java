/*
 * Binds the item_product_category layout: a LinearLayout root holding the image and text view of
 * one category. inflate creates the root and hands it to bind. bind requires both children and
 * throws a NullPointerException naming the first one missing.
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

public final class ItemProductCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivProductCategory;

  @NonNull
  public final TextView tvProductCategory;

  private ItemProductCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivProductCategory, @NonNull TextView tvProductCategory) {
    this.rootView = rootView;
    this.ivProductCategory = ivProductCategory;
    this.tvProductCategory = tvProductCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the inflater returns the LinearLayout root rather than
    // the parent, which bind would otherwise receive.
    View root = inflater.inflate(R.layout.item_product_category, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The image is looked up before the text, so if both ids are absent the message names
      // ivProductCategory.
      id = R.id.ivProductCategory;
      ImageView ivProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivProductCategory == null) {
        break missingId;
      }

      id = R.id.tvProductCategory;
      TextView tvProductCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvProductCategory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout, and only
      // after both children were found.
      return new ItemProductCategoryBinding((LinearLayout) rootView, ivProductCategory, tvProductCategory);
    }
    // Reached only through a break, with id holding either R.id.ivProductCategory or
    // R.id.tvProductCategory; its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
