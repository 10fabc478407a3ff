/*
 * Binds the payment method cell, whose RelativeLayout root holds two cards, an error text, several
 * icons and text views, and a nested LinearLayout. inflate builds the view tree, and bind resolves
 * the nine children by ID in a fixed order. bind then passes the root a second time, as
 * viewForeground, to the private constructor. All fields are final and non-null, so code using an
 * instance needs no null checks; a missing child makes bind throw instead.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellPaymentMethodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardErrorMethodPay;

  @NonNull
  public final CardView cardMethodPay;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView icdeleteIcon;

  @NonNull
  public final ImageView iconMethod;

  @NonNull
  public final LinearLayout itemSubscription;

  @NonNull
  public final TextView labelMethod;

  @NonNull
  public final ImageView switchMethod;

  @NonNull
  public final TextView titleMethod;

  /**
   * Points to the same object that getRoot returns, since bind assigns it from rootView rather
   * than from an ID lookup. Changes made through either field affect the one view.
   */
  @NonNull
  public final RelativeLayout viewForeground;

  /**
   * Private, so every instance comes from bind, which has already checked each child for null
   * before passing it in.
   */
  private CellPaymentMethodBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardErrorMethodPay, @NonNull CardView cardMethodPay,
      @NonNull TextView errorText, @NonNull ImageView icdeleteIcon, @NonNull ImageView iconMethod,
      @NonNull LinearLayout itemSubscription, @NonNull TextView labelMethod,
      @NonNull ImageView switchMethod, @NonNull TextView titleMethod,
      @NonNull RelativeLayout viewForeground) {
    this.rootView = rootView;
    this.cardErrorMethodPay = cardErrorMethodPay;
    this.cardMethodPay = cardMethodPay;
    this.errorText = errorText;
    this.icdeleteIcon = icdeleteIcon;
    this.iconMethod = iconMethod;
    this.itemSubscription = itemSubscription;
    this.labelMethod = labelMethod;
    this.switchMethod = switchMethod;
    this.titleMethod = titleMethod;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static CellPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the attach step can be controlled by attachToParent. A true
    // flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.cell_payment_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellPaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    // All nine lookups run before any object is built. id always holds the most recent ID tried,
    // so a break reports that view, for example iconMethod if the four views before it were found.
    missingId: {
      id = com.eltetix.app.R.id.cardErrorMethodPay;
      CardView cardErrorMethodPay = ViewBindings.findChildViewById(rootView, id);
      if (cardErrorMethodPay == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cardMethodPay;
      CardView cardMethodPay = ViewBindings.findChildViewById(rootView, id);
      if (cardMethodPay == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.icdeleteIcon;
      ImageView icdeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (icdeleteIcon == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.iconMethod;
      ImageView iconMethod = ViewBindings.findChildViewById(rootView, id);
      if (iconMethod == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.itemSubscription;
      LinearLayout itemSubscription = ViewBindings.findChildViewById(rootView, id);
      if (itemSubscription == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.labelMethod;
      TextView labelMethod = ViewBindings.findChildViewById(rootView, id);
      if (labelMethod == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.switchMethod;
      ImageView switchMethod = ViewBindings.findChildViewById(rootView, id);
      if (switchMethod == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.titleMethod;
      TextView titleMethod = ViewBindings.findChildViewById(rootView, id);
      if (titleMethod == null) {
        break missingId;
      }

      // The root layout itself serves as the foreground view.
      RelativeLayout viewForeground = (RelativeLayout) rootView;

      // The root argument and viewForeground come from the same cast, so a root that is not a
      // RelativeLayout throws ClassCastException before the constructor runs.
      return new CellPaymentMethodBinding((RelativeLayout) rootView, cardErrorMethodPay,
          cardMethodPay, errorText, icdeleteIcon, iconMethod, itemSubscription, labelMethod,
          switchMethod, titleMethod, viewForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
