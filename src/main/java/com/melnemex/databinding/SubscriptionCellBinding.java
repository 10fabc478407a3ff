/*
 * Binds the subscription_cell layout to a card, an image, price and title texts and a LinearLayout
 * that holds the products, all under a ConstraintLayout root. inflate creates the tree and calls
 * bind, which checks the five ids in a fixed order. bind stops at the first missing view and names
 * it in a NullPointerException. A successful bind fills every field once, and the fields stay tied
 * to that view tree for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class SubscriptionCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView subscriptionTypeImage;

  @NonNull
  public final TextView subscriptionTypePrice;

  /**
   * This is exposed as a plain LinearLayout container. Adding or removing rows in it is up to the
   * code that uses the binding.
   */
  @NonNull
  public final LinearLayout subscriptionTypeProducts;

  @NonNull
  public final TextView subscriptionTypeTitle;

  private SubscriptionCellBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull ImageView subscriptionTypeImage, @NonNull TextView subscriptionTypePrice,
      @NonNull LinearLayout subscriptionTypeProducts, @NonNull TextView subscriptionTypeTitle) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.subscriptionTypeImage = subscriptionTypeImage;
    this.subscriptionTypePrice = subscriptionTypePrice;
    this.subscriptionTypeProducts = subscriptionTypeProducts;
    this.subscriptionTypeTitle = subscriptionTypeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params.
    // addView then attaches it only on request, so attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.subscription_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCellBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // Each lookup can leave this block early with id set to the view just searched for. For
    // example, if the price text is missing, the card and image pass and id holds the price id.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.subscriptionTypeImage;
      ImageView subscriptionTypeImage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypeImage == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionTypePrice;
      TextView subscriptionTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypePrice == null) {
        break missingId;
      }

      id = R.id.subscriptionTypeProducts;
      // The declared type sets what is expected. A view with this id that is not a LinearLayout
      // throws ClassCastException at this assignment.
      LinearLayout subscriptionTypeProducts = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypeProducts == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionTypeTitle;
      TextView subscriptionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypeTitle == null) {
        break missingId;
      }

      // All five children are known to be non-null here. The root must still be a ConstraintLayout
      // for this cast to succeed.
      return new SubscriptionCellBinding((ConstraintLayout) rootView, cardView,
          subscriptionTypeImage, subscriptionTypePrice, subscriptionTypeProducts,
          subscriptionTypeTitle);
    }
    // The numeric id is resolved to its package:id/entry name, so the exception says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
