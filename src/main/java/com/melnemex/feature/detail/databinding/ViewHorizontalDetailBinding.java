/*
 * Wraps an inflated service card and its five child views in one object, so callers reach each
 * child through a final field instead of a lookup. Both inflate overloads build the view tree and
 * then hand the root to bind, which finds each child by id in a fixed order. bind either returns a
 * complete binding or throws on the first child it cannot find. The fields are set once in the
 * private constructor, and getRoot hands back the card itself.
 */
package com.melnemex.feature.detail.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.card.MaterialCardView;

import com.melnemex.feature.detail.R;

/**
 * Binds view_horizontal_detail, a MaterialCardView whose stroke marks the selected service.
 */
public final class ViewHorizontalDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as MaterialCardView, so
   * the card's own setters, such as the stroke ones, need no cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imageViewSelectedCheck;

  @NonNull
  public final ImageView ivServiceImage;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ViewHorizontalDetailBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imageViewSelectedCheck, @NonNull ImageView ivServiceImage, @NonNull TextView tvDescription, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.imageViewSelectedCheck = imageViewSelectedCheck;
    this.ivServiceImage = ivServiceImage;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHorizontalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_ attributes produce no LayoutParams, so
    // whatever container later adds this view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHorizontalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_horizontal_detail, parent, false);
    // The view is attached before bind runs, so if bind throws, the parent already holds a child
    // that has no binding.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHorizontalDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    // A break leaves the block with id still set to the lookup that failed, and a full match
    // returns from inside the block. For example, if tvDescription is absent, the two image views
    // are found first, id holds R.id.tvDescription, and the message names that id.
    missingId: {
      id = R.id.imageViewSelectedCheck;
      ImageView imageViewSelectedCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewSelectedCheck == null) {
        break missingId;
      }

      id = R.id.ivServiceImage;
      ImageView ivServiceImage = ViewBindings.findChildViewById(rootView, id);
      if (ivServiceImage == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new ViewHorizontalDetailBinding((MaterialCardView) rootView, imageViewSelectedCheck, ivServiceImage, tvDescription, tvName, tvPrice);
    }
    // Gives the id in package:type/entry form, ending in id/tvDescription in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing child is named, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
