/*
 * Binds the order-review dialog layout: a LinearLayout root with a comment field, a send button,
 * close and error images, rating, review and sending containers, and three texts. Both inflate
 * overloads route to bind, which looks up ten children in declaration order and constructs the
 * binding only when every one resolves. A missing child stops bind at once with a
 * NullPointerException naming its resource. A child of the wrong class fails its cast, so a built
 * binding's fields are all non-null and of the declared types.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class LayoutConfirmReviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnReviewSend;

  /**
   * Typed as EditText, so the layout must declare an EditText or a subclass of it under this id.
   */
  @NonNull
  public final EditText editReviewComment;

  @NonNull
  public final ImageView icErrorPopup;

  /**
   * ratingContainer, reviewContainer and reviewSending are all LinearLayouts; bind checks each one
   * separately, so any one of them missing aborts the whole binding.
   */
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
  public final TextView toolbar;

  private LayoutConfirmReviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReviewSend, @NonNull EditText editReviewComment,
      @NonNull ImageView icErrorPopup, @NonNull LinearLayout ratingContainer,
      @NonNull ImageView reviewCloseImageView, @NonNull LinearLayout reviewContainer,
      @NonNull LinearLayout reviewSending, @NonNull TextView reviewThanks,
      @NonNull TextView textOrderRate, @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.btnReviewSend = btnReviewSend;
    this.editReviewComment = editReviewComment;
    this.icErrorPopup = icErrorPopup;
    this.ratingContainer = ratingContainer;
    this.reviewCloseImageView = reviewCloseImageView;
    this.reviewContainer = reviewContainer;
    this.reviewSending = reviewSending;
    this.reviewThanks = reviewThanks;
    this.textOrderRate = textOrderRate;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutConfirmReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root is created unattached and its layout_ attributes are not
    // applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutConfirmReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root, the LinearLayout that bind
    // casts and getRoot returns.
    View root = inflater.inflate(R.layout.layout_confirm_review_dialog, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutConfirmReviewDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // Each step writes id before searching, so when a break fires, id names exactly the view
      // that was not found.
      id = com.eltetix.app.R.id.btnReviewSend;
      Button btnReviewSend = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewSend == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.editReviewComment;
      EditText editReviewComment = ViewBindings.findChildViewById(rootView, id);
      if (editReviewComment == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.icErrorPopup;
      ImageView icErrorPopup = ViewBindings.findChildViewById(rootView, id);
      if (icErrorPopup == null) {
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

      // This id alone is read from com.melnemex.works.R. The layout's toolbar must carry that
      // constant's value, and it must be a TextView.
      id = com.melnemex.works.R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all ten lookups succeeded; the root cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new LayoutConfirmReviewDialogBinding((LinearLayout) rootView, btnReviewSend,
          editReviewComment, icErrorPopup, ratingContainer, reviewCloseImageView, reviewContainer,
          reviewSending, reviewThanks, textOrderRate, toolbar);
    }
    // Example: if the first eight views exist but textOrderRate does not, the break leaves id on
    // that constant, and the message ends with package:id/textOrderRate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
