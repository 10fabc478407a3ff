/*
 * Binds the current address cell layout, a ConstraintLayout root with alias and address texts, a
 * category icon, an options icon and a bottom view. inflate builds the layout and hands it to
 * bind. bind looks up five children by ID and reuses the root itself for the layout field. It
 * throws with the resource name of the first child not found, so a successful binding never holds
 * a null view.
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

public final class CellCurrentAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cellCurrentAddressAliasTextView;

  @NonNull
  public final View cellCurrentAddressBottomView;

  @NonNull
  public final ImageView cellCurrentAddressCategoryImageView;

  /**
   * This is not a separate child. bind fills it with the root, so it and getRoot return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout cellCurrentAddressLayout;

  @NonNull
  public final ImageView cellCurrentAddressOptionsImageView;

  @NonNull
  public final TextView cellCurrentAddressTextView;

  /**
   * Private, so the only way to get an instance is through bind with every view already resolved.
   */
  private CellCurrentAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cellCurrentAddressAliasTextView, @NonNull View cellCurrentAddressBottomView,
      @NonNull ImageView cellCurrentAddressCategoryImageView,
      @NonNull ConstraintLayout cellCurrentAddressLayout,
      @NonNull ImageView cellCurrentAddressOptionsImageView,
      @NonNull TextView cellCurrentAddressTextView) {
    this.rootView = rootView;
    this.cellCurrentAddressAliasTextView = cellCurrentAddressAliasTextView;
    this.cellCurrentAddressBottomView = cellCurrentAddressBottomView;
    this.cellCurrentAddressCategoryImageView = cellCurrentAddressCategoryImageView;
    this.cellCurrentAddressLayout = cellCurrentAddressLayout;
    this.cellCurrentAddressOptionsImageView = cellCurrentAddressOptionsImageView;
    this.cellCurrentAddressTextView = cellCurrentAddressTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCurrentAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCurrentAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using the parent only resolves layout params. Adding the view happens below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_current_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCurrentAddressBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id at the missing view. For
    // example, if the alias text and bottom view are found but the category icon is not, the
    // message names cellCurrentAddressCategoryImageView.
    missingId: {
      id = com.eltetix.app.R.id.cellCurrentAddressAliasTextView;
      TextView cellCurrentAddressAliasTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentAddressAliasTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellCurrentAddressBottomView;
      View cellCurrentAddressBottomView = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentAddressBottomView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellCurrentAddressCategoryImageView;
      ImageView cellCurrentAddressCategoryImageView = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentAddressCategoryImageView == null) {
        break missingId;
      }

      // Taken by casting the root, so it needs no ID and can never trigger the missing-view error.
      // A root of another type throws ClassCastException here, after the first three lookups have
      // passed.
      ConstraintLayout cellCurrentAddressLayout = (ConstraintLayout) rootView;

      id = com.eltetix.app.R.id.cellCurrentAddressOptionsImageView;
      ImageView cellCurrentAddressOptionsImageView = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentAddressOptionsImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cellCurrentAddressTextView;
      TextView cellCurrentAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (cellCurrentAddressTextView == null) {
        break missingId;
      }

      return new CellCurrentAddressBinding((ConstraintLayout) rootView,
          cellCurrentAddressAliasTextView, cellCurrentAddressBottomView,
          cellCurrentAddressCategoryImageView, cellCurrentAddressLayout,
          cellCurrentAddressOptionsImageView, cellCurrentAddressTextView);
    }
    // Only a break reaches this point. The message carries the full resource name of the view
    // whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
