/*
 * Binds the comments cell, a ConstraintLayout root with an image, a title and an editable comment
 * field, to typed references. inflate inflates the layout without attaching it, adds it to parent
 * on request, and passes the root to bind. bind checks the three ids in order and throws naming
 * the first absent one.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class CellCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commentImageView;

  @NonNull
  public final TextView commentsTitle;

  /**
   * Typed as EditText, so a view of another class carrying this id throws ClassCastException in
   * bind rather than being stored.
   */
  @NonNull
  public final EditText inputCheckoutComment;

  private CellCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commentImageView, @NonNull TextView commentsTitle,
      @NonNull EditText inputCheckoutComment) {
    this.rootView = rootView;
    this.commentImageView = commentImageView;
    this.commentsTitle = commentsTitle;
    this.inputCheckoutComment = inputCheckoutComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; parent, when given, only
    // supplies LayoutParams until addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cell_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellCommentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commentImageView;
      ImageView commentImageView = ViewBindings.findChildViewById(rootView, id);
      if (commentImageView == null) {
        break missingId;
      }

      id = R.id.commentsTitle;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      // Unlike the two lookups above, this id is taken from com.eltetix.app.R, so it matches only
      // if the inflated layout carries that same integer.
      id = com.eltetix.app.R.id.inputCheckoutComment;
      EditText inputCheckoutComment = ViewBindings.findChildViewById(rootView, id);
      if (inputCheckoutComment == null) {
        break missingId;
      }

      return new CellCommentsBinding((ConstraintLayout) rootView, commentImageView, commentsTitle,
          inputCheckoutComment);
    }
    // The message uses the resource name of the id that broke out, for example the comment field's
    // name when only it is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
