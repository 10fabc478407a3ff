/*
 * View binding for the dialog layout, whose ConstraintLayout root holds two text buttons, a close
 * image button, an image, and title and body text. Unlike the banner and chip bindings, inflate
 * here produces a standalone root and attaches it to a parent only on request. bind then searches
 * inside that root and throws a NullPointerException naming the first required child it cannot
 * find.
 */
package com.melnemex.core.ds.databinding;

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

import com.melnemex.core.ds.R;
import com.melnemex.core.ds.atom.button.TextButton;

public final class DialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton btn;

  @NonNull
  public final TextButton btnSecondary;

  /**
   * Same object as the root view; it is taken from the root rather than looked up by ID.
   */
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

  private DialogLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextButton btn,
      @NonNull TextButton btnSecondary, @NonNull ConstraintLayout clRoot,
      @NonNull ImageButton ibClose, @NonNull ImageView iv, @NonNull TextView tvBody,
      @NonNull TextView tvTitle) {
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
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters,
    // while the explicit addView below keeps attachment under the caller's flag. When
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn;
      TextButton btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      TextButton btnSecondary = rootView.findViewById(id);
      if (btnSecondary == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is left unchanged. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = rootView.findViewById(id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogLayoutBinding((ConstraintLayout) rootView, btn, btnSecondary, clRoot,
          ibClose, iv, tvBody, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
