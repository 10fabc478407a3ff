/*
 * Inflates the layout identified by generic_dialog and binds three required descendant views plus
 * its RelativeLayout root. The inflate overloads defer to bind, which fails with a
 * NullPointerException naming the first absent ID.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class GenericDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final ImageView deletePaymentCloseImageView;

  @NonNull
  public final TextView titleDialog;

  /**
   * Reached only from bind after all three lookups succeed, so every stored view is non-null.
   */
  private GenericDialogBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDialog,
      @NonNull ImageView deletePaymentCloseImageView, @NonNull TextView titleDialog) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.deletePaymentCloseImageView = deletePaymentCloseImageView;
    this.titleDialog = titleDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; when attachToParent is true, the addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.generic_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three IDs in order. For example, if btnDialog is present but
   * deletePaymentCloseImageView is not, the second break fires and titleDialog is never searched.
   */
  @NonNull
  public static GenericDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.btnDialog;
      Button btnDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnDialog == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.deletePaymentCloseImageView;
      ImageView deletePaymentCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (deletePaymentCloseImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.titleDialog;
      TextView titleDialog = ViewBindings.findChildViewById(rootView, id);
      if (titleDialog == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, after every lookup has
      // passed.
      return new GenericDialogBinding((RelativeLayout) rootView, btnDialog,
          deletePaymentCloseImageView, titleDialog);
    }
    // id still holds the failed lookup's ID, which becomes a readable package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
