/*
 * Binds a dialog layout rooted in a ScrollView: a close icon, a header icon, a title, an info text
 * and a confirm button. Both inflate methods produce the scroll root from the layout and pass it
 * to bind, which can also wrap an existing root. bind checks the five children one at a time in a
 * fixed order and fails on the first missing one, so a returned binding always has every field
 * set.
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

public final class JeffcardInfoDialogBinding implements ViewBinding {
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
   * Private constructor; bind is its only caller and passes views it has already checked for null.
   */
  private JeffcardInfoDialogBinding(@NonNull ScrollView rootView,
      @NonNull ImageView cashPaymentCloseImageView,
      @NonNull Button cashPaymentDialogConfirmButton,
      @NonNull ImageView cashPaymentDialogIconImageView,
      @NonNull TextView cashPaymentDialogInfo, @NonNull TextView cashPaymentDialogTitle) {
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
  public static JeffcardInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JeffcardInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes root the ScrollView itself; inflating with true would instead
    // return parent. The addView below requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.jeffcard_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JeffcardInfoDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be named in the exception.
    int id;
    // The checks run in this order: close icon, confirm button, header icon, info text, title.
    // When several views are absent, the error names whichever comes first in this order.
    missingId: {
      id = com.eltetix.app.R.id.cashPaymentCloseImageView;
      ImageView cashPaymentCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (cashPaymentCloseImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cashPaymentDialogConfirmButton;
      // Found through the same generic lookup as the image and text views, with the declared
      // Button type deciding the cast. A view with this id of another type throws
      // ClassCastException at this assignment.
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

      // The ScrollView cast assumes the layout root is a ScrollView; any other root throws
      // ClassCastException here even after all lookups succeeded.
      return new JeffcardInfoDialogBinding((ScrollView) rootView, cashPaymentCloseImageView,
          cashPaymentDialogConfirmButton, cashPaymentDialogIconImageView, cashPaymentDialogInfo,
          cashPaymentDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
