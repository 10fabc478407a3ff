/*
 * Binds the add-payment-methods dialog layout, whose root is a ScrollView, to typed references for
 * its four buttons, two image views and four text views. Either inflate overload inflates the
 * layout and passes its root to bind, and bind can also be called on a view inflated elsewhere.
 * bind looks up every view by ID in turn and builds an instance only when all ten are found, so
 * each public field of a returned binding is non-null. The references are final and point at the
 * views found at bind time, so a re-inflated view tree needs a new bind call.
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

public final class AddPaymentMethodsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ScrollView after all its lookups pass, so a
   * root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button dialogPaymentsButtonCard;

  @NonNull
  public final Button dialogPaymentsButtonCash;

  @NonNull
  public final Button dialogPaymentsButtonJeffCard;

  @NonNull
  public final Button dialogPaymentsButtonPaypal;

  @NonNull
  public final ImageView dialogPaymentsCloseImageView;

  @NonNull
  public final ImageView dialogPaymentsIconImageView;

  @NonNull
  public final TextView dialogPaymentsSubtitle;

  @NonNull
  public final TextView dialogPaymentsTextNoCash;

  @NonNull
  public final TextView dialogPaymentsTextNoMethods;

  @NonNull
  public final TextView dialogPaymentsTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private AddPaymentMethodsDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button dialogPaymentsButtonCard, @NonNull Button dialogPaymentsButtonCash,
      @NonNull Button dialogPaymentsButtonJeffCard, @NonNull Button dialogPaymentsButtonPaypal,
      @NonNull ImageView dialogPaymentsCloseImageView, @NonNull ImageView dialogPaymentsIconImageView,
      @NonNull TextView dialogPaymentsSubtitle, @NonNull TextView dialogPaymentsTextNoCash,
      @NonNull TextView dialogPaymentsTextNoMethods, @NonNull TextView dialogPaymentsTitle) {
    this.rootView = rootView;
    this.dialogPaymentsButtonCard = dialogPaymentsButtonCard;
    this.dialogPaymentsButtonCash = dialogPaymentsButtonCash;
    this.dialogPaymentsButtonJeffCard = dialogPaymentsButtonJeffCard;
    this.dialogPaymentsButtonPaypal = dialogPaymentsButtonPaypal;
    this.dialogPaymentsCloseImageView = dialogPaymentsCloseImageView;
    this.dialogPaymentsIconImageView = dialogPaymentsIconImageView;
    this.dialogPaymentsSubtitle = dialogPaymentsSubtitle;
    this.dialogPaymentsTextNoCash = dialogPaymentsTextNoCash;
    this.dialogPaymentsTextNoMethods = dialogPaymentsTextNoMethods;
    this.dialogPaymentsTitle = dialogPaymentsTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentMethodsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no layout params from a
    // container until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddPaymentMethodsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, which is what bind needs. parent is still passed so the root's layout params are
    // generated from it.
    View root = inflater.inflate(R.layout.add_payment_methods_dialog, parent, false);
    // Attaching is done by hand instead. A true flag with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodsDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // Lookups run in field order, starting with dialogPaymentsButtonCard. If several views are
      // missing, the exception names the first one checked.
      id = com.eltetix.app.R.id.dialogPaymentsButtonCard;
      Button dialogPaymentsButtonCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsButtonCard == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.dialogPaymentsButtonCash;
      Button dialogPaymentsButtonCash = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsButtonCash == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.dialogPaymentsButtonJeffCard;
      Button dialogPaymentsButtonJeffCard = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsButtonJeffCard == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.dialogPaymentsButtonPaypal;
      Button dialogPaymentsButtonPaypal = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsButtonPaypal == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.dialogPaymentsCloseImageView;
      ImageView dialogPaymentsCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsCloseImageView == null) {
        break missingId;
      }

      id = R.id.dialogPaymentsIconImageView;
      ImageView dialogPaymentsIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsIconImageView == null) {
        break missingId;
      }

      id = R.id.dialogPaymentsSubtitle;
      TextView dialogPaymentsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsSubtitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.dialogPaymentsTextNoCash;
      TextView dialogPaymentsTextNoCash = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsTextNoCash == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.dialogPaymentsTextNoMethods;
      TextView dialogPaymentsTextNoMethods = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsTextNoMethods == null) {
        break missingId;
      }

      id = R.id.dialogPaymentsTitle;
      TextView dialogPaymentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogPaymentsTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new AddPaymentMethodsDialogBinding((ScrollView) rootView, dialogPaymentsButtonCard,
          dialogPaymentsButtonCash, dialogPaymentsButtonJeffCard, dialogPaymentsButtonPaypal,
          dialogPaymentsCloseImageView, dialogPaymentsIconImageView, dialogPaymentsSubtitle,
          dialogPaymentsTextNoCash, dialogPaymentsTextNoMethods, dialogPaymentsTitle);
    }
    // id still holds the ID of the view that was not found. getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
