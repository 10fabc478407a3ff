/*
 * Wraps a row layout whose root is a CardView and exposes its two ImageView children as final
 * fields. Both inflate overloads lead into bind, which looks up the arrow image first and the logo
 * second. If either is absent, bind throws with the name of the first missing id, so the logo is
 * reported only when the arrow was found.
 */
package com.melnemex.feature.verticalnotavailable.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.feature.verticalnotavailable.R;

public final class ItemVerticalLineRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivItemVerticalArrow;

  @NonNull
  public final ImageView ivItemVerticalLogo;

  private ItemVerticalLineRowBinding(@NonNull CardView rootView,
      @NonNull ImageView ivItemVerticalArrow, @NonNull ImageView ivItemVerticalLogo) {
    this.rootView = rootView;
    this.ivItemVerticalArrow = ivItemVerticalArrow;
    this.ivItemVerticalLogo = ivItemVerticalLogo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerticalLineRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row carries no parent layout parameters until something
    // adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false. When attachToParent is true, the non-null parent
    // receives the row through addView before bind runs.
    View root = inflater.inflate(R.layout.item_vertical_line_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalLineRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.ivItemVerticalArrow;
      ImageView ivItemVerticalArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVerticalArrow == null) {
        break missingId;
      }

      id = R.id.ivItemVerticalLogo;
      ImageView ivItemVerticalLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivItemVerticalLogo == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it must be a CardView for this cast to succeed.
      return new ItemVerticalLineRowBinding((CardView) rootView, ivItemVerticalArrow,
          ivItemVerticalLogo);
    }
    // Converts the failing id, captured before the break, into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
