/*
 * Binds the address-changed-for-pickup dialog layout, rooted at a ConstraintLayout, to one Button,
 * two ImageViews and three TextViews. Either inflate overload inflates the layout and sends its
 * root through bind. bind resolves the six views by ID in declaration order and constructs the
 * binding only when none is missing. A missing view ends binding with a NullPointerException
 * naming that view's resource, so no instance ever carries a null field.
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

public final class AddressChangedForPickupDialogBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts the supplied view to ConstraintLayout after all six
   * lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bt;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance.
   */
  private AddressChangedForPickupDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button bt,
      @NonNull ImageView ivClose, @NonNull ImageView ivIcon, @NonNull TextView tvAddress,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bt = bt;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.tvAddress = tvAddress;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressChangedForPickupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressChangedForPickupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the layout root, which bind expects, instead of
    // parent.
    View root = inflater.inflate(R.layout.address_changed_for_pickup_dialog, parent, false);
    // A true flag requires parent to be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressChangedForPickupDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID left in id.
    int id;
    missingId: {
      // This is the first lookup. When several views are absent, this ordering decides which one
      // the exception names.
      id = com.eltetix.app.R.id.bt;
      Button bt = ViewBindings.findChildViewById(rootView, id);
      if (bt == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.melnemex.fit.R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = com.melnemex.relax.R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached once all six views were found.
      return new AddressChangedForPickupDialogBinding((ConstraintLayout) rootView, bt, ivClose,
          ivIcon, tvAddress, tvSubtitle, tvTitle);
    }
    // Resolves the ID held in id at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
