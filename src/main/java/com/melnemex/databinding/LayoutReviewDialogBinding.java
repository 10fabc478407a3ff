/*
 * Holds typed references to the views of the review dialog layout, whose top-level view is a
 * ScrollView. Both inflate overloads inflate R.layout.layout_review_dialog and pass the root to
 * bind. bind looks up every required descendant by id, one at a time and in field order, then
 * builds the binding. If any lookup comes back empty, bind skips construction and throws a
 * NullPointerException naming that id. Every field is final and set only through the private
 * constructor, so callers get instances only through inflate or bind, and each of those instances
 * has every view present.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class LayoutReviewDialogBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout; unlike containerProviderDetails in the provider
   * binding, no public field points at it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnReviewSend;

  @NonNull
  public final EditText editReviewComment;

  @NonNull
  public final ProgressBar findExistingOrderRatingProgressBar;

  /**
   * imgoption1 to imgoption6 and textoption1 to textoption6 are twelve separate lookups, and bind
   * fails if any one of them is absent.
   */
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

  /**
   * Four LinearLayout containers are found by id below the ScrollView root; a view with one of
   * these ids that is not a LinearLayout makes bind throw ClassCastException.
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
  public final LinearLayout reviewStarsContainer;

  @NonNull
  public final TextView reviewThanks;

  @NonNull
  public final TextView textOrderRate;

  @NonNull
  public final TextView textOrderRatesub;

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

  /**
   * Declared as TextView, so the view with this id in the layout must be a TextView or one of its
   * subclasses.
   */
  @NonNull
  public final TextView toolbar;

  /**
   * Takes the root plus all 24 looked-up views in field order; only bind calls it, once every
   * lookup is non-null.
   */
  private LayoutReviewDialogBinding(@NonNull ScrollView rootView, @NonNull Button btnReviewSend,
      @NonNull EditText editReviewComment, @NonNull ProgressBar findExistingOrderRatingProgressBar,
      @NonNull ImageView imgoption1, @NonNull ImageView imgoption2, @NonNull ImageView imgoption3,
      @NonNull ImageView imgoption4, @NonNull ImageView imgoption5, @NonNull ImageView imgoption6,
      @NonNull LinearLayout ratingContainer, @NonNull ImageView reviewCloseImageView,
      @NonNull LinearLayout reviewContainer, @NonNull LinearLayout reviewSending,
      @NonNull LinearLayout reviewStarsContainer, @NonNull TextView reviewThanks,
      @NonNull TextView textOrderRate, @NonNull TextView textOrderRatesub,
      @NonNull TextView textoption1, @NonNull TextView textoption2, @NonNull TextView textoption3,
      @NonNull TextView textoption4, @NonNull TextView textoption5, @NonNull TextView textoption6,
      @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.btnReviewSend = btnReviewSend;
    this.editReviewComment = editReviewComment;
    this.findExistingOrderRatingProgressBar = findExistingOrderRatingProgressBar;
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
    this.reviewStarsContainer = reviewStarsContainer;
    this.reviewThanks = reviewThanks;
    this.textOrderRate = textOrderRate;
    this.textOrderRatesub = textOrderRatesub;
    this.textoption1 = textoption1;
    this.textoption2 = textoption2;
    this.textoption3 = textoption3;
    this.textoption4 = textoption4;
    this.textoption5 = textoption5;
    this.textoption6 = textoption6;
    this.toolbar = toolbar;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView type, so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately below so the
    // returned root is always the ScrollView itself.
    View root = inflater.inflate(R.layout.layout_review_dialog, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the provider binding, no lookup here uses the root directly; the root is cast only at
   * construction time.
   */
  @NonNull
  public static LayoutReviewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Every break in this block jumps straight past the return to the error path, with id left at
    // the failing lookup.
    missingId: {
      // id is updated before each lookup so the error path can name the view. For example, if only
      // reviewThanks is missing, id holds reviewThanks's id when the break fires.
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

      id = com.eltetix.app.R.id.findExistingOrderRatingProgressBar;
      ProgressBar findExistingOrderRatingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (findExistingOrderRatingProgressBar == null) {
        break missingId;
      }

      // Each ImageView lookup follows the same pattern: an absent id stops binding at once, and
      // the later lookups never run.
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

      id = com.eltetix.app.R.id.reviewStarsContainer;
      LinearLayout reviewStarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewStarsContainer == null) {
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

      id = com.eltetix.app.R.id.textOrderRatesub;
      TextView textOrderRatesub = ViewBindings.findChildViewById(rootView, id);
      if (textOrderRatesub == null) {
        break missingId;
      }

      // The six TextView option lookups come after the containers and titles, so if several views
      // are missing, the error names the earliest one in this order.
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

      // This lookup is the last, so it can fail only after all 23 earlier views were found.
      id = com.melnemex.works.R.id.toolbar;
      TextView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup; a root that is not a ScrollView fails with
      // ClassCastException even when all children exist.
      return new LayoutReviewDialogBinding((ScrollView) rootView, btnReviewSend, editReviewComment,
          findExistingOrderRatingProgressBar, imgoption1, imgoption2, imgoption3, imgoption4,
          imgoption5, imgoption6, ratingContainer, reviewCloseImageView, reviewContainer,
          reviewSending, reviewStarsContainer, reviewThanks, textOrderRate, textOrderRatesub,
          textoption1, textoption2, textoption3, textoption4, textoption5, textoption6, toolbar);
    }
    // Reached only through a break from the labeled block; getResourceName expands the int id into
    // its package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a layout lacking any required view fails at bind time and
    // never yields a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
