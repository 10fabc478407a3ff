/*
 * Turns an inflated address-cell layout into typed references to its six child views under a
 * ConstraintLayout root. Both inflate overloads inflate the layout unattached and hand its root to
 * bind. bind looks up each child by id in a fixed order, then either builds the binding or throws
 * naming the first id it could not find.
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

public final class CellAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellAddressAliasTextView;

  @NonNull
  public final View cellAddressBottomView;

  @NonNull
  public final ImageView cellAddressCategoryImageView;

  @NonNull
  public final ImageView cellAddressOptionsImageView;

  @NonNull
  public final TextView cellAddressTextView;

  @NonNull
  public final View cellAddressTopView;

  private CellAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellAddressAliasTextView, @NonNull View cellAddressBottomView,
      @NonNull ImageView cellAddressCategoryImageView,
      @NonNull ImageView cellAddressOptionsImageView, @NonNull TextView cellAddressTextView,
      @NonNull View cellAddressTopView) {
    this.rootView = rootView;
    this.cellAddressAliasTextView = cellAddressAliasTextView;
    this.cellAddressBottomView = cellAddressBottomView;
    this.cellAddressCategoryImageView = cellAddressCategoryImageView;
    this.cellAddressOptionsImageView = cellAddressOptionsImageView;
    this.cellAddressTextView = cellAddressTextView;
    this.cellAddressTopView = cellAddressTopView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout's own root, which is the view bind
    // needs, while a non-null parent still supplies its LayoutParams. Attaching is done afterwards
    // by hand, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the failing id; if the alias
    // view is found but the bottom view is not, the message names cellAddressBottomView.
    missingId: {
      id = com.eltetix.app.R.id.cellAddressAliasTextView;
      // The generic result is cast on assignment, so a view of another class with this id throws
      // ClassCastException rather than returning null.
      TextView cellAddressAliasTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellAddressAliasTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellAddressBottomView;
      View cellAddressBottomView = ViewBindings.findChildViewById(rootView, id);
      if (cellAddressBottomView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellAddressCategoryImageView;
      ImageView cellAddressCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (cellAddressCategoryImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellAddressOptionsImageView;
      ImageView cellAddressOptionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (cellAddressOptionsImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellAddressTextView;
      TextView cellAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellAddressTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellAddressTopView;
      View cellAddressTopView = ViewBindings.findChildViewById(rootView, id);
      if (cellAddressTopView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new CellAddressBinding((ConstraintLayout) rootView, cellAddressAliasTextView,
          cellAddressBottomView, cellAddressCategoryImageView, cellAddressOptionsImageView,
          cellAddressTextView, cellAddressTopView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
