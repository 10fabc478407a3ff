/*
 * Holds the two image views of a vertical line row inside a CardView root: an arrow and a logo.
 * The inflate overloads create the row from its layout and pass it to bind. bind finds the arrow
 * first and the logo second, and at the first one not found it throws, naming the resource.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVerticalLineRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the unattached root is what lets bind read the card's children. Adding to parent
    // comes afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_vertical_line_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVerticalLineRowBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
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

      return new ItemVerticalLineRowBinding((CardView) rootView, ivItemVerticalArrow,
          ivItemVerticalLogo);
    }
    // For example, a row with the arrow but no logo breaks on the second lookup, so the message
    // names the logo id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
