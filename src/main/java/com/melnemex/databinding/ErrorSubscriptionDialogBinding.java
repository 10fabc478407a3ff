/*
 * Holds typed references to the views of the error subscription dialog layout, whose root is a
 * ScrollView. The views are a button, two images and two texts. The inflate overloads create the
 * tree without attaching it, optionally add it to a parent, and then call bind. bind checks the
 * five children in declaration order and builds the instance only when every one is found.
 * Otherwise it throws a NullPointerException carrying the name of the first missing id.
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

public final class ErrorSubscriptionDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnErrorPopup;

  @NonNull
  public final ImageView confirmProviderDialogCloseImageView;

  @NonNull
  public final ImageView icErrorPopup;

  @NonNull
  public final TextView subtitleErrorPopup;

  @NonNull
  public final TextView titleErrorPopup;

  private ErrorSubscriptionDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button btnErrorPopup, @NonNull ImageView confirmProviderDialogCloseImageView,
      @NonNull ImageView icErrorPopup, @NonNull TextView subtitleErrorPopup,
      @NonNull TextView titleErrorPopup) {
    this.rootView = rootView;
    this.btnErrorPopup = btnErrorPopup;
    this.confirmProviderDialogCloseImageView = confirmProviderDialogCloseImageView;
    this.icErrorPopup = icErrorPopup;
    this.subtitleErrorPopup = subtitleErrorPopup;
    this.titleErrorPopup = titleErrorPopup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorSubscriptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps the parent's layout params on the root
    // while leaving the attach decision to attachToParent. A true flag with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.error_subscription_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorSubscriptionDialogBinding bind(@NonNull View rootView) {
    // On a missing child view, break out with its id for the error message.
    int id;
    // Each lookup sets id first, so when a break leaves this block, id names the view that was not
    // found. Changing the lookup order changes which id is reported when several views are
    // missing.
    missingId: {
      id = com.eltetix.app.R.id.btnErrorPopup;
      Button btnErrorPopup = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorPopup == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.confirmProviderDialogCloseImageView;
      ImageView confirmProviderDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (confirmProviderDialogCloseImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.icErrorPopup;
      ImageView icErrorPopup = ViewBindings.findChildViewById(rootView, id);
      if (icErrorPopup == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subtitleErrorPopup;
      TextView subtitleErrorPopup = ViewBindings.findChildViewById(rootView, id);
      if (subtitleErrorPopup == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.titleErrorPopup;
      TextView titleErrorPopup = ViewBindings.findChildViewById(rootView, id);
      if (titleErrorPopup == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after every child has been found. A root of
      // another type throws ClassCastException.
      return new ErrorSubscriptionDialogBinding((ScrollView) rootView, btnErrorPopup,
          confirmProviderDialogCloseImageView, icErrorPopup, subtitleErrorPopup, titleErrorPopup);
    }
    // The resource name of the failing id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
