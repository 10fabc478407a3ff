/*
 * Collects the views of the dialog_laundry_hub_too_far layout, whose root is a ConstraintLayout,
 * into one object. It holds two buttons, two images and three texts. Both inflate overloads and
 * direct calls to bind end in the same id lookups. bind checks seven views in a fixed order and
 * builds the instance only if all of them are present, so every public field is non-null from
 * construction on and never changes.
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

public final class DialogLaundryHubTooFarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChoose;

  @NonNull
  public final Button btnTryAnotherAddress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, once each of the seven views has been found.
   */
  private DialogLaundryHubTooFarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnChoose,
      @NonNull Button btnTryAnotherAddress, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull TextView tvMessage, @NonNull TextView tvQuestion, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.btnTryAnotherAddress = btnTryAnotherAddress;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.tvMessage = tvMessage;
    this.tvQuestion = tvQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout given to bind; attach or show this root, not a child field.
    return rootView;
  }

  @NonNull
  public static DialogLaundryHubTooFarBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment, so the caller must add getRoot
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLaundryHubTooFarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, with the parent used
    // only for layout params.
    View root = inflater.inflate(R.layout.dialog_laundry_hub_too_far, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLaundryHubTooFarBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.btnChoose;
      // Only rootView's descendants are searched, and a missing id yields null.
      Button btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnTryAnotherAddress;
      Button btnTryAnotherAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAnotherAddress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Ids from here come from com.melnemex.R, and the last one from com.melnemex.relax.R. The lookup
      // uses only the int value.
      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Read from com.melnemex.relax.R, unlike every other id in this class.
      id = com.melnemex.relax.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; a rootView that is not a ConstraintLayout
      // fails this cast with ClassCastException.
      return new DialogLaundryHubTooFarBinding((ConstraintLayout) rootView, btnChoose,
          btnTryAnotherAddress, ivClose, ivTitle, tvMessage, tvQuestion, tvTitle);
    }
    // id holds the value from the failed step, so the message names exactly the view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
