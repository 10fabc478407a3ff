/*
 * Holds typed references to the views of the item_agenda_recommendation layout: a CardView root
 * holding a button, two image cards with their images, a separator and three text views. Callers
 * either call inflate, which creates the root and hands it to bind, or pass an existing root
 * straight to bind. bind looks up each child id in turn and builds the object only when every
 * lookup succeeds. Otherwise it throws a NullPointerException that names the first id that was not
 * found. The object keeps no state beyond these final references.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ItemAgendaRecommendationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final CardView cvSummaryProductImage;

  @NonNull
  public final CardView cvSummaryProductImageSecondary;

  @NonNull
  public final ImageView ivSummaryProductImage;

  @NonNull
  public final ImageView ivSummaryProductImageSecondary;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemAgendaRecommendationBinding(@NonNull CardView rootView, @NonNull Button btnPositive,
      @NonNull CardView cvSummaryProductImage, @NonNull CardView cvSummaryProductImageSecondary,
      @NonNull ImageView ivSummaryProductImage, @NonNull ImageView ivSummaryProductImageSecondary,
      @NonNull View separator, @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnPositive = btnPositive;
    this.cvSummaryProductImage = cvSummaryProductImage;
    this.cvSummaryProductImageSecondary = cvSummaryProductImageSecondary;
    this.ivSummaryProductImage = ivSummaryProductImage;
    this.ivSummaryProductImageSecondary = ivSummaryProductImageSecondary;
    this.separator = separator;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvTitle = tvTitle;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CardView type, so callers get the card without
   * a cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgendaRecommendationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgendaRecommendationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent then only supplies
    // layout params, and the inflater returns the layout root that bind needs; with true it would
    // return the parent instead.
    View root = inflater.inflate(R.layout.item_agenda_recommendation, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it; the
    // one-argument inflate avoids this by passing null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgendaRecommendationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the id that failed.
    // Because lookups run in this order, if btnPositive and tvProductName are both absent, the
    // message names btnPositive.
    missingId: {
      id = R.id.btnPositive;
      // findChildViewById searches the views below the root, not the root itself, and returns null
      // when no view matches.
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cvSummaryProductImage;
      CardView cvSummaryProductImage = ViewBindings.findChildViewById(rootView, id);
      if (cvSummaryProductImage == null) {
        break missingId;
      }

      id = R.id.cvSummaryProductImageSecondary;
      CardView cvSummaryProductImageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (cvSummaryProductImageSecondary == null) {
        break missingId;
      }

      id = R.id.ivSummaryProductImage;
      ImageView ivSummaryProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryProductImage == null) {
        break missingId;
      }

      id = R.id.ivSummaryProductImageSecondary;
      ImageView ivSummaryProductImageSecondary = ViewBindings.findChildViewById(rootView, id);
      if (ivSummaryProductImageSecondary == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      // This id is read from com.melnemex.relax.R, not com.melnemex.R; the lookup only succeeds if the
      // layout's title view carries that same id value.
      id = com.melnemex.relax.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups have succeeded, and it throws
      // ClassCastException if the layout root is not a CardView.
      return new ItemAgendaRecommendationBinding((CardView) rootView, btnPositive,
          cvSummaryProductImage, cvSummaryProductImageSecondary, ivSummaryProductImage,
          ivSummaryProductImageSecondary, separator, tvProductName, tvProductPrice, tvTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message;
    // it throws instead if the id has no resource behind it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
