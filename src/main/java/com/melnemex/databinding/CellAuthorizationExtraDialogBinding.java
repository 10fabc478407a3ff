/*
 * Binds the authorization-extra dialog cell, a LinearLayout root with two text views, to typed
 * fields. inflate inflates the layout without attaching it, optionally adds it to parent, and
 * passes the root to bind. bind looks up the quantity view and then the title view, and throws
 * naming whichever is absent first.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellAuthorizationExtraDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cellAuthExtraQuantity;

  @NonNull
  public final TextView cellAuthExtraTitle;

  private CellAuthorizationExtraDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cellAuthExtraQuantity, @NonNull TextView cellAuthExtraTitle) {
    this.rootView = rootView;
    this.cellAuthExtraQuantity = cellAuthExtraQuantity;
    this.cellAuthExtraTitle = cellAuthExtraTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellAuthorizationExtraDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams until a caller adds the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellAuthorizationExtraDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_authorization_extra_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellAuthorizationExtraDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are absent, only cell_auth_extra_quantity is reported, because its lookup
      // runs first and breaks out.
      id = com.eltetix.app.R.id.cell_auth_extra_quantity;
      TextView cellAuthExtraQuantity = ViewBindings.findChildViewById(rootView, id);
      if (cellAuthExtraQuantity == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cell_auth_extra_title;
      TextView cellAuthExtraTitle = ViewBindings.findChildViewById(rootView, id);
      if (cellAuthExtraTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the inflated root is not a LinearLayout.
      return new CellAuthorizationExtraDialogBinding((LinearLayout) rootView,
          cellAuthExtraQuantity, cellAuthExtraTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
