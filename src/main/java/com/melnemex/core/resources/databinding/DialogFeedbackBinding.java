/*
 * Gives typed access to the views of the dialog_feedback layout: a button, a close image, a
 * RecyclerView and two text views under a ConstraintLayout root. Both inflate overloads build the
 * tree and pass its root to bind. bind resolves each child by id in a fixed order and throws
 * NullPointerException naming the first missing id. clRoot and the private rootView hold the same
 * object.
 */
package com.melnemex.core.resources.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.resources.R;

public final class DialogFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final RecyclerView recyclerViewDialogFeedback;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivCross,
      @NonNull RecyclerView recyclerViewDialogFeedback, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.clRoot = clRoot;
    this.ivCross = ivCross;
    this.recyclerViewDialogFeedback = recyclerViewDialogFeedback;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params while attach stays false; the optional
    // addView below then attaches the root. A true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFeedbackBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The root doubles as clRoot; a root that is not a ConstraintLayout throws
      // ClassCastException here, after btn has already been found.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.recyclerViewDialogFeedback;
      // The list is found by id like the other children; bind only stores the reference and sets
      // no adapter or layout manager on it.
      RecyclerView recyclerViewDialogFeedback = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDialogFeedback == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFeedbackBinding(((ConstraintLayout) rootView), btn, clRoot, ivCross,
          recyclerViewDialogFeedback, tvText, tvTitle);
    }
    // getResourceName turns the int id left by the failed step into a readable name. For example,
    // a missing tvText gives a message ending in package:id/tvText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
