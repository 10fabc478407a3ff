/*
 * Binds the cash_payment_dialog layout, whose root is a ScrollView, to typed final fields for its
 * close and icon images, confirm button, info text and title. inflate creates the tree and passes
 * the root to bind. bind looks up the five children by ID in order and throws, naming the first
 * one that is missing.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CashPaymentDialogBinding implements ViewBinding {
  /**
   * The ScrollView root. bind casts the passed view to this type, so the layout must keep a
   * ScrollView at its top.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView cashPaymentCloseImageView;

  @NonNull
  public final Button cashPaymentDialogConfirmButton;

  @NonNull
  public final ImageView cashPaymentDialogIconImageView;

  @NonNull
  public final TextView cashPaymentDialogInfo;

  @NonNull
  public final TextView cashPaymentDialogTitle;

  /**
   * Private, so a binding only ever holds the five children bind has already found and
   * null-checked.
   */
  private CashPaymentDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageView cashPaymentCloseImageView,
      @NonNull Button cashPaymentDialogConfirmButton,
      @NonNull ImageView cashPaymentDialogIconImageView, @NonNull TextView cashPaymentDialogInfo,
      @NonNull TextView cashPaymentDialogTitle) {
    this.rootView = rootView;
    this.cashPaymentCloseImageView = cashPaymentCloseImageView;
    this.cashPaymentDialogConfirmButton = cashPaymentDialogConfirmButton;
    this.cashPaymentDialogIconImageView = cashPaymentDialogIconImageView;
    this.cashPaymentDialogInfo = cashPaymentDialogInfo;
    this.cashPaymentDialogTitle = cashPaymentDialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CashPaymentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CashPaymentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached. A given parent only supplies layout parameters until the optional
    // attach below.
    View root = inflater.inflate(R.layout.cash_payment_dialog, parent, false);
    // Attaching calls addView on parent directly, so true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CashPaymentDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // If, for example, the confirm button is absent, the break leaves id at
    // cashPaymentDialogConfirmButton's ID, and the three later lookups never run.
    missingId: {
      id = com.eltetix.app.R.id.cashPaymentCloseImageView;
      ImageView cashPaymentCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentCloseImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cashPaymentDialogConfirmButton;
      Button cashPaymentDialogConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentDialogConfirmButton == null) {
        break missingId;
      }

      id = R.id.cashPaymentDialogIconImageView;
      ImageView cashPaymentDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentDialogIconImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cashPaymentDialogInfo;
      TextView cashPaymentDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentDialogInfo == null) {
        break missingId;
      }

      id = R.id.cashPaymentDialogTitle;
      TextView cashPaymentDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentDialogTitle == null) {
        break missingId;
      }

      // The cast runs after every lookup has succeeded, so a root of the wrong type throws
      // ClassCastException here.
      return new CashPaymentDialogBinding((ScrollView) rootView, cashPaymentCloseImageView,
          cashPaymentDialogConfirmButton, cashPaymentDialogIconImageView, cashPaymentDialogInfo,
          cashPaymentDialogTitle);
    }
    // getResourceName maps the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
