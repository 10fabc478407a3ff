/*
 * Wraps the subscription product cell layout with typed references to its description text, image
 * and title views. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up the three children in a fixed order and returns a binding only if all of them are
 * found; otherwise it throws with the first missing id.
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

public final class SubscriptionProductCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subscriptionProductDescription;

  @NonNull
  public final ImageView subscriptionProductImage;

  @NonNull
  public final TextView subscriptionProductTitle;

  private SubscriptionProductCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subscriptionProductDescription, @NonNull ImageView subscriptionProductImage,
      @NonNull TextView subscriptionProductTitle) {
    this.rootView = rootView;
    this.subscriptionProductDescription = subscriptionProductDescription;
    this.subscriptionProductImage = subscriptionProductImage;
    this.subscriptionProductTitle = subscriptionProductTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionProductCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionProductCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes inflate return the layout's own root rather than
    // the parent, which is what bind needs. The parent still supplies layout parameters, and
    // attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.subscription_product_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionProductCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.subscriptionProductDescription;
      TextView subscriptionProductDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductDescription == null) {
        break missingId;
      }

      id = R.id.subscriptionProductImage;
      ImageView subscriptionProductImage = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductImage == null) {
        break missingId;
      }

      id = R.id.subscriptionProductTitle;
      TextView subscriptionProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SubscriptionProductCellBinding((ConstraintLayout) rootView,
          subscriptionProductDescription, subscriptionProductImage, subscriptionProductTitle);
    }
    // Example: with the description found but the image missing, id still holds
    // R.id.subscriptionProductImage, so the message names that resource and the title lookup never
    // runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
