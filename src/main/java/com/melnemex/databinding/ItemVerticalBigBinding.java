/*
 * Gives typed access to a large vertical item: a CardView root containing a logo image, a poster
 * image and a title text. bind fills the fields from a given root, and both inflate overloads
 * build that root from the layout first. The cardViewVerticalBig field is the root card itself, so
 * it and getRoot() refer to the same view.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ItemVerticalBigBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardViewVerticalBig;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final TextView tvTitle;

  private ItemVerticalBigBinding(@NonNull CardView rootView,
      @NonNull CardView cardViewVerticalBig, @NonNull ImageView ivLogo,
      @NonNull ImageView ivPoster, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardViewVerticalBig = cardViewVerticalBig;
    this.ivLogo = ivLogo;
    this.ivPoster = ivPoster;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the card itself. Attaching, if asked for,
    // happens next and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_vertical_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalBigBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // Taken from the root rather than looked up, so it cannot be missing. Because this cast
      // comes first, a non-CardView root throws ClassCastException before any child lookup runs.
      CardView cardViewVerticalBig = (CardView) rootView;

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemVerticalBigBinding((CardView) rootView, cardViewVerticalBig, ivLogo, ivPoster,
          tvTitle);
    }
    // Reached only after the logo, poster or title lookup returned null; id then holds that view's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
