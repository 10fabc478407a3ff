/*
 * Binds the order delivery cell layout, exposing its packet image and the delivery price and title
 * text views as final fields. inflate creates the view tree and hands its root to bind, which
 * looks up the three children in order and passes them with the ConstraintLayout root to the
 * private constructor. Any missing child stops construction with an exception that names it.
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

public final class CellOrderDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView packetImageView;

  @NonNull
  public final TextView tvDeliveryPrice;

  @NonNull
  public final TextView tvDeliveryTitle;

  private CellOrderDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView packetImageView, @NonNull TextView tvDeliveryPrice,
      @NonNull TextView tvDeliveryTitle) {
    this.rootView = rootView;
    this.packetImageView = packetImageView;
    this.tvDeliveryPrice = tvDeliveryPrice;
    this.tvDeliveryTitle = tvDeliveryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CellOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellOrderDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the explicit addView below does it when requested, so the
    // same path serves both attached and detached use.
    View root = inflater.inflate(R.layout.cell_order_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellOrderDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which ID is reported. With the image and price present but the
    // title absent, id ends as the title ID and the message names that view.
    missingId: {
      id = com.eltetix.app.R.id.packetImageView;
      ImageView packetImageView = ViewBindings.findChildViewById(rootView, id);
      if (packetImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvDeliveryPrice;
      TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryPrice == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvDeliveryTitle;
      TextView tvDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTitle == null) {
        break missingId;
      }

      return new CellOrderDeliveryBinding((ConstraintLayout) rootView, packetImageView,
          tvDeliveryPrice, tvDeliveryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
