/*
 * Binds one order detail row: a ConstraintLayout root with three TextViews. inflate creates the
 * row from its layout and passes it to bind, which finds itemLabel, itemLabelValue and itemValue
 * by id and throws a NullPointerException naming the first one that is missing. The constructor is
 * private, so instances come only from bind after all three lookups succeed.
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

public final class OrderDetailItemCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView itemLabelValue;

  @NonNull
  public final TextView itemValue;

  private OrderDetailItemCellBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemLabel, @NonNull TextView itemLabelValue, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.itemLabel = itemLabel;
    this.itemLabelValue = itemLabelValue;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The explicit addView below keeps the inflated row root
    // as the value passed on, rather than parent.
    View root = inflater.inflate(R.layout.order_detail_item_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailItemCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.itemLabel;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      // Lookup order matters for which id the exception reports. If both itemLabelValue and
      // itemValue are absent, only itemLabelValue is named.
      id = R.id.itemLabelValue;
      TextView itemLabelValue = ViewBindings.findChildViewById(rootView, id);
      if (itemLabelValue == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.itemValue;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // Casts rootView to ConstraintLayout, so bind must be given this layout's root or it throws
      // ClassCastException.
      return new OrderDetailItemCellBinding((ConstraintLayout) rootView, itemLabel, itemLabelValue,
          itemValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
