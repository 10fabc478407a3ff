/*
 * Gives typed access to the views of the dialog_full_drawable layout: two TextButton instances, a
 * close ImageButton, an image and two text views under a ConstraintLayout root. Both inflate
 * overloads create the tree and hand its root to bind. bind resolves every child by id in a fixed
 * order and stops at the first one missing, reporting that id in a NullPointerException. clRoot
 * and getRoot return the same root object.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.atom.button.TextButton;
import com.melnemex.core.resources.R;

public final class DialogFullDrawableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton btn;

  @NonNull
  public final TextButton btnSecondary;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private DialogFullDrawableBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextButton btn, @NonNull TextButton btnSecondary,
      @NonNull ConstraintLayout clRoot, @NonNull ImageButton ibClose, @NonNull ImageView iv,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnSecondary = btnSecondary;
    this.clRoot = clRoot;
    this.ibClose = ibClose;
    this.iv = iv;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullDrawableBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, so no container layout params are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullDrawableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the root, not the parent, is what bind receives; when
    // attachToParent is true the root is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_full_drawable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullDrawableBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn;
      // findChildViewById is generic, so its result is cast to TextButton on assignment; a view of
      // another class under this id would throw ClassCastException rather than take the null
      // branch.
      TextButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      TextButton btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      // Casting the root here throws ClassCastException for a non-ConstraintLayout root, but only
      // after both buttons have been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ibClose;
      // The close control is an ImageButton here, so this id must resolve to an ImageButton or a
      // subclass of it.
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFullDrawableBinding(((ConstraintLayout) rootView), btn, btnSecondary,
          clRoot, ibClose, iv, tvBody, tvTitle);
    }
    // For example, if everything up to ibClose is found and iv is missing, id is R.id.iv and the
    // message ends in package:id/iv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
