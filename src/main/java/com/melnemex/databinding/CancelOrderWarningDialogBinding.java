/*
 * Binds the cancel_order_warning_dialog layout, a ConstraintLayout holding close and icon images,
 * an OK button and a title, to typed final fields. inflate creates the tree and hands its root to
 * bind. bind looks up the four children by ID in order, stops at the first missing one and throws
 * an exception naming it.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CancelOrderWarningDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancelOrderWarningDialogCloseImageView;

  @NonNull
  public final ImageView cancelOrderWarningDialogIconImageView;

  @NonNull
  public final Button cancelOrderWarningDialogOkButton;

  @NonNull
  public final TextView cancelOrderWarningDialogTitle;

  /**
   * Private, so the stored children are always the ones bind found and null-checked.
   */
  private CancelOrderWarningDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cancelOrderWarningDialogCloseImageView,
      @NonNull ImageView cancelOrderWarningDialogIconImageView,
      @NonNull Button cancelOrderWarningDialogOkButton,
      @NonNull TextView cancelOrderWarningDialogTitle) {
    this.rootView = rootView;
    this.cancelOrderWarningDialogCloseImageView = cancelOrderWarningDialogCloseImageView;
    this.cancelOrderWarningDialogIconImageView = cancelOrderWarningDialogIconImageView;
    this.cancelOrderWarningDialogOkButton = cancelOrderWarningDialogOkButton;
    this.cancelOrderWarningDialogTitle = cancelOrderWarningDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelOrderWarningDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout parameters and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelOrderWarningDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is only used here to build layout parameters. Attaching is done
    // separately below, before bind runs.
    View root = inflater.inflate(R.layout.cancel_order_warning_dialog, parent, false);
    // A true value with a null parent fails on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelOrderWarningDialogBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by resource name.
    int id;
    // If the close image is found but the icon is not, the break happens with id set to the icon's
    // ID. The remaining two lookups and the return are then skipped.
    missingId: {
      id = com.eltetix.app.R.id.cancelOrderWarningDialogCloseImageView;
      ImageView cancelOrderWarningDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderWarningDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.cancelOrderWarningDialogIconImageView;
      ImageView cancelOrderWarningDialogIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderWarningDialogIconImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cancelOrderWarningDialogOkButton;
      Button cancelOrderWarningDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderWarningDialogOkButton == null) {
        break missingId;
      }

      id = R.id.cancelOrderWarningDialogTitle;
      TextView cancelOrderWarningDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderWarningDialogTitle == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a root of the wrong type throws
      // ClassCastException rather than the missing-view error.
      return new CancelOrderWarningDialogBinding((ConstraintLayout) rootView,
          cancelOrderWarningDialogCloseImageView, cancelOrderWarningDialogIconImageView,
          cancelOrderWarningDialogOkButton, cancelOrderWarningDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
