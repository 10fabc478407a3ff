/*
 * Exposes the views of the dialog_delayed_order layout, whose root is a ConstraintLayout, as
 * fields: an accept button, two images and three texts. The inflate overloads inflate the layout
 * and then call bind, and bind also takes a tree the caller already built. bind looks the six
 * views up in a fixed order. It either returns a complete instance or throws, naming the first
 * view it could not find.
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

public final class DialogDelayedOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOrderDelayedAccept;

  @NonNull
  public final ImageView ivOrderDelayedClose;

  @NonNull
  public final ImageView ivOrderDelayedIcon;

  @NonNull
  public final TextView tvOrderDelayedBody;

  @NonNull
  public final TextView tvOrderDelayedContact;

  @NonNull
  public final TextView tvOrderDelayedTitle;

  /**
   * Only bind calls this, after every lookup has succeeded; the arguments are kept as the object's
   * fixed state.
   */
  private DialogDelayedOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOrderDelayedAccept, @NonNull ImageView ivOrderDelayedClose,
      @NonNull ImageView ivOrderDelayedIcon, @NonNull TextView tvOrderDelayedBody,
      @NonNull TextView tvOrderDelayedContact, @NonNull TextView tvOrderDelayedTitle) {
    this.rootView = rootView;
    this.btnOrderDelayedAccept = btnOrderDelayedAccept;
    this.ivOrderDelayedClose = ivOrderDelayedClose;
    this.ivOrderDelayedIcon = ivOrderDelayedIcon;
    this.tvOrderDelayedBody = tvOrderDelayedBody;
    this.tvOrderDelayedContact = tvOrderDelayedContact;
    this.tvOrderDelayedTitle = tvOrderDelayedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given; this root, not a child field, is what gets
    // attached or shown.
    return rootView;
  }

  @NonNull
  public static DialogDelayedOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDelayedOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes the inflater return the layout root, which bind needs;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_delayed_order, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDelayedOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.btnOrderDelayedAccept;
      Button btnOrderDelayedAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderDelayedAccept == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivOrderDelayedClose;
      ImageView ivOrderDelayedClose = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDelayedClose == null) {
        break missingId;
      }

      // This id and the title id come from com.melnemex.R, the rest from the app R class. The lookup
      // uses only the int value.
      id = R.id.ivOrderDelayedIcon;
      ImageView ivOrderDelayedIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderDelayedIcon == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvOrderDelayedBody;
      TextView tvOrderDelayedBody = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelayedBody == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvOrderDelayedContact;
      TextView tvOrderDelayedContact = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelayedContact == null) {
        break missingId;
      }

      id = R.id.tvOrderDelayedTitle;
      TextView tvOrderDelayedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelayedTitle == null) {
        break missingId;
      }

      // Only reached once all six views exist; the cast requires rootView to be a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new DialogDelayedOrderBinding((ConstraintLayout) rootView, btnOrderDelayedAccept,
          ivOrderDelayedClose, ivOrderDelayedIcon, tvOrderDelayedBody, tvOrderDelayedContact,
          tvOrderDelayedTitle);
    }
    // The int from the failed step maps back to a resource name, which puts the missing view in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
