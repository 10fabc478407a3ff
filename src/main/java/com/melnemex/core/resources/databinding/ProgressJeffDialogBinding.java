/*
 * Wraps the progress dialog layout, a ConstraintLayout root with one required ImageView child, iv.
 * inflate loads the layout and passes its root to bind. bind casts the root, finds iv by id, and
 * fails with that id's resource name if it is absent, so a built instance has both fields set.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

public final class ProgressJeffDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, cast once in bind.
   */
  @NonNull
  public final ConstraintLayout clBackground;

  @NonNull
  public final ImageView iv;

  private ProgressJeffDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBackground, @NonNull ImageView iv) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressJeffDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressJeffDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not the parent, comes back; the parent, if
    // given, only supplies layout params until the addView below.
    View root = inflater.inflate(R.layout.progress_jeff_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressJeffDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the error
    // path, with id still set to R.id.iv, the only child checked.
    missingId: {
      ConstraintLayout clBackground = (ConstraintLayout) rootView;

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      return new ProgressJeffDialogBinding((ConstraintLayout) rootView, clBackground, iv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
