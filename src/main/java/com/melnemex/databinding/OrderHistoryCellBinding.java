/*
 * Binds an order history cell whose root is a CardView containing two ImageViews, a LinearLayout
 * and four TextViews. The inflate overloads create the card from its layout and hand the root to
 * bind. bind resolves all seven children by id, in the same order as the fields, and returns a
 * binding only if every one is present; otherwise it throws a NullPointerException naming the
 * first missing id. getRoot returns the CardView so callers can add the whole cell to a parent.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class OrderHistoryCellBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageView orderCellStatus;

  @NonNull
  public final TextView orderDetailNumber;

  @NonNull
  public final TextView textDate1;

  @NonNull
  public final TextView textDate2;

  @NonNull
  public final TextView tvOrderDelayed;

  private OrderHistoryCellBinding(@NonNull CardView rootView, @NonNull ImageView ivAction,
      @NonNull LinearLayout linearLayout, @NonNull ImageView orderCellStatus,
      @NonNull TextView orderDetailNumber, @NonNull TextView textDate1,
      @NonNull TextView textDate2, @NonNull TextView tvOrderDelayed) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.linearLayout = linearLayout;
    this.orderCellStatus = orderCellStatus;
    this.orderDetailNumber = orderDetailNumber;
    this.textDate1 = textDate1;
    this.textDate2 = textDate2;
    this.tvOrderDelayed = tvOrderDelayed;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderHistoryCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params until it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false returns the card itself, with layout params
    // suited to parent. The separate addView keeps that return value, which bind casts to
    // CardView.
    View root = inflater.inflate(R.layout.order_history_cell, parent, false);
    // Attaching requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderHistoryCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The seven lookups run in field order, and each failure skips the rest, so only one id is
      // reported even if several views are absent.
      id = R.id.ivAction;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.orderCellStatus;
      ImageView orderCellStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderCellStatus == null) {
        break missingId;
      }

      id = R.id.orderDetailNumber;
      TextView orderDetailNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderDetailNumber == null) {
        break missingId;
      }

      id = R.id.textDate1;
      TextView textDate1 = ViewBindings.findChildViewById(rootView, id);
      if (textDate1 == null) {
        break missingId;
      }

      id = R.id.textDate2;
      TextView textDate2 = ViewBindings.findChildViewById(rootView, id);
      if (textDate2 == null) {
        break missingId;
      }

      id = R.id.tvOrderDelayed;
      TextView tvOrderDelayed = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelayed == null) {
        break missingId;
      }

      // The root must be a CardView; any other root type throws ClassCastException at this cast.
      return new OrderHistoryCellBinding((CardView) rootView, ivAction, linearLayout, orderCellStatus,
          orderDetailNumber, textDate1, textDate2, tvOrderDelayed);
    }
    // id still holds the value set just before the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
