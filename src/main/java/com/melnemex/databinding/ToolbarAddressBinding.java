/*
 * Binds the toolbar_address layout, whose ConstraintLayout root is itself the toolbar and contains
 * a customer-address TextView. The inflate overloads create the view tree and hand it to bind,
 * which checks for the one required child and throws with its resource name if it is absent.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class ToolbarAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns both from the root view.
   */
  @NonNull
  public final ConstraintLayout layoutCustomerAddressToolbar;

  @NonNull
  public final TextView textViewCustomerAddress;

  private ToolbarAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutCustomerAddressToolbar,
      @NonNull TextView textViewCustomerAddress) {
    this.rootView = rootView;
    this.layoutCustomerAddressToolbar = layoutCustomerAddressToolbar;
    this.textViewCustomerAddress = textViewCustomerAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.toolbar_address, parent, false);
    if (attachToParent) {
      // Adding after inflation means the returned binding always wraps the inflated root, never
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAddressBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout layoutCustomerAddressToolbar = (ConstraintLayout) rootView;

      id = R.id.textViewCustomerAddress;
      TextView textViewCustomerAddress = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomerAddress == null) {
        break missingId;
      }

      return new ToolbarAddressBinding((ConstraintLayout) rootView, layoutCustomerAddressToolbar,
          textViewCustomerAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
