/*
 * Wraps the review/cancel dialog layout, whose root is a ScrollView, and exposes 22 of its
 * descendant views as typed final fields. An instance comes either from inflate, which builds the
 * view tree from the layout resource and then binds it, or from bind on a tree that was inflated
 * elsewhere. bind looks up every required id under the root in a fixed order and stops at the
 * first one it cannot find. It then throws a NullPointerException naming that id, so a returned
 * binding always has every field set.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class LayoutReviewcancelDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the root it receives to ScrollView,
   * so any other root class fails with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnReturnOrder;

  @NonNull
  public final EditText editReviewComment;

  @NonNull
  public final ImageView imgoption1;

  @NonNull
  public final ImageView imgoption2;

  @NonNull
  public final ImageView imgoption3;

  @NonNull
  public final ImageView imgoption4;

  @NonNull
  public final ImageView imgoption5;

  @NonNull
  public final ImageView imgoption6;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final ImageView reviewCloseImageView;

  @NonNull
  public final LinearLayout reviewContainer;

  @NonNull
  public final LinearLayout reviewSending;

  @NonNull
  public final TextView reviewThanks;

  @NonNull
  public final TextView textOrderRate;

  @NonNull
  public final TextView textoption1;

  @NonNull
  public final TextView textoption2;

  @NonNull
  public final TextView textoption3;

  @NonNull
  public final TextView textoption4;

  @NonNull
  public final TextView textoption5;

  @NonNull
  public final TextView textoption6;

  @NonNull
  public final TextView toolbar;

  /**
   * Private, so bind is the only way to create an instance, and every field has passed its null
   * check before any caller can read it.
   */
  private LayoutReviewcancelDialogBinding(@NonNull ScrollView rootView,
      @NonNull Button btnCancelOrder, @NonNull Button btnReturnOrder,
      @NonNull EditText editReviewComment, @NonNull ImageView imgoption1,
      @NonNull ImageView imgoption2, @NonNull ImageView imgoption3, @NonNull ImageView imgoption4,
      @NonNull ImageView imgoption5, @NonNull ImageView imgoption6,
      @NonNull LinearLayout ratingContainer, @NonNull ImageView reviewCloseImageView,
      @NonNull LinearLayout reviewContainer, @NonNull LinearLayout reviewSending,
      @NonNull TextView reviewThanks, @NonNull TextView textOrderRate, @NonNull TextView textoption1,
      @NonNull TextView textoption2, @NonNull TextView textoption3, @NonNull TextView textoption4,
      @NonNull TextView textoption5, @NonNull TextView textoption6, @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.btnCancelOrder = btnCancelOrder;
    this.btnReturnOrder = btnReturnOrder;
    this.editReviewComment = editReviewComment;
    this.imgoption1 = imgoption1;
    this.imgoption2 = imgoption2;
    this.imgoption3 = imgoption3;
    this.imgoption4 = imgoption4;
    this.imgoption5 = imgoption5;
    this.imgoption6 = imgoption6;
    this.ratingContainer = ratingContainer;
    this.reviewCloseImageView = reviewCloseImageView;
    this.reviewContainer = reviewContainer;
    this.reviewSending = reviewSending;
    this.reviewThanks = reviewThanks;
    this.textOrderRate = textOrderRate;
    this.textoption1 = textoption1;
    this.textoption2 = textoption2;
    this.textoption3 = textoption3;
    this.textoption4 = textoption4;
    this.textoption5 = textoption5;
    this.textoption6 = textoption6;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view object that was handed to bind, not a copy or a fresh inflation.
    return rootView;
  }

  @NonNull
  public static LayoutReviewcancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root gets no layout params from a container;
    // the caller must place it in a window or view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewcancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that LayoutInflater returns the layout's own root instead of the
    // parent; parent, when given, still supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_reviewcancel_dialog, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReviewcancelDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that failed,
    // which the message below reports.
    int id;
    missingId: {
      // Each step assigns id before searching. For example, if btnCancelOrder resolves but
      // btnReturnOrder does not, id holds btnReturnOrder's value at the break and the error names
      // that view.
      id = com.eltetix.app.R.id.btnCancelOrder;
      // findChildViewById searches below rootView and returns null on no match; a match of the
      // wrong class fails at this assignment with ClassCastException, not with the missing-view
      // message.
      Button btnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnReturnOrder;
      Button btnReturnOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnReturnOrder == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.editReviewComment;
      EditText editReviewComment = ViewBindings.findChildViewById(rootView, id);
      if (editReviewComment == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.imgoption1;
      ImageView imgoption1 = ViewBindings.findChildViewById(rootView, id);
      if (imgoption1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.imgoption2;
      ImageView imgoption2 = ViewBindings.findChildViewById(rootView, id);
      if (imgoption2 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.imgoption3;
      ImageView imgoption3 = ViewBindings.findChildViewById(rootView, id);
      if (imgoption3 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.imgoption4;
      ImageView imgoption4 = ViewBindings.findChildViewById(rootView, id);
      if (imgoption4 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.imgoption5;
      ImageView imgoption5 = ViewBindings.findChildViewById(rootView, id);
      if (imgoption5 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.imgoption6;
      ImageView imgoption6 = ViewBindings.findChildViewById(rootView, id);
      if (imgoption6 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ratingContainer;
      LinearLayout ratingContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratingContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.reviewCloseImageView;
      ImageView reviewCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (reviewCloseImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.reviewContainer;
      LinearLayout reviewContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.reviewSending;
      LinearLayout reviewSending = ViewBindings.findChildViewById(rootView, id);
      if (reviewSending == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.reviewThanks;
      TextView reviewThanks = ViewBindings.findChildViewById(rootView, id);
      if (reviewThanks == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textOrderRate;
      TextView textOrderRate = ViewBindings.findChildViewById(rootView, id);
      if (textOrderRate == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textoption1;
      TextView textoption1 = ViewBindings.findChildViewById(rootView, id);
      if (textoption1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textoption2;
      TextView textoption2 = ViewBindings.findChildViewById(rootView, id);
      if (textoption2 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textoption3;
      TextView textoption3 = ViewBindings.findChildViewById(rootView, id);
      if (textoption3 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textoption4;
      TextView textoption4 = ViewBindings.findChildViewById(rootView, id);
      if (textoption4 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textoption5;
      TextView textoption5 = ViewBindings.findChildViewById(rootView, id);
      if (textoption5 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textoption6;
      TextView textoption6 = ViewBindings.findChildViewById(rootView, id);
      if (textoption6 == null) {
        break missingId;
      }

      // This id comes from com.melnemex.works.R, not com.eltetix.app.R like the others.
      // findChildViewById matches on the integer value alone, so the layout's view must carry
      // exactly this id.
      id = com.melnemex.works.R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; the cast requires the root itself to be a
      // ScrollView.
      return new LayoutReviewcancelDialogBinding((ScrollView) rootView, btnCancelOrder,
          btnReturnOrder, editReviewComment, imgoption1, imgoption2, imgoption3, imgoption4,
          imgoption5, imgoption6, ratingContainer, reviewCloseImageView, reviewContainer,
          reviewSending, reviewThanks, textOrderRate, textoption1, textoption2, textoption3,
          textoption4, textoption5, textoption6, toolbar);
    }
    // getResourceName gives the full package:type/entry form of the failing id, so the message
    // names the exact resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means inflate and bind never return null; callers need no null check on the
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
