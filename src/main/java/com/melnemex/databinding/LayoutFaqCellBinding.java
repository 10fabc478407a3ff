/*
 * Binds one FAQ cell: a ConstraintLayout root holding a question text, an answer text and an arrow
 * image. Inflation hands the root to bind, which requires all three children and otherwise throws
 * naming the first missing id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class LayoutFaqCellBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind checks faqAnswer first, so a layout lacking both the answer and the question reports only
   * the answer.
   */
  @NonNull
  public final TextView faqAnswer;

  @NonNull
  public final ImageView faqArrow;

  @NonNull
  public final TextView faqQuestion;

  private LayoutFaqCellBinding(@NonNull ConstraintLayout rootView, @NonNull TextView faqAnswer,
      @NonNull ImageView faqArrow, @NonNull TextView faqQuestion) {
    this.rootView = rootView;
    this.faqAnswer = faqAnswer;
    this.faqArrow = faqArrow;
    this.faqQuestion = faqQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFaqCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFaqCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the cell's root rather than the parent; the parent only
    // supplies LayoutParams here.
    View root = inflater.inflate(R.layout.layout_faq_cell, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFaqCellBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      id = com.eltetix.app.R.id.faqAnswer;
      TextView faqAnswer = ViewBindings.findChildViewById(rootView, id);
      if (faqAnswer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.faqArrow;
      ImageView faqArrow = ViewBindings.findChildViewById(rootView, id);
      if (faqArrow == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.faqQuestion;
      TextView faqQuestion = ViewBindings.findChildViewById(rootView, id);
      if (faqQuestion == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout passes every lookup
      // and then throws ClassCastException.
      return new LayoutFaqCellBinding((ConstraintLayout) rootView, faqAnswer, faqArrow,
          faqQuestion);
    }
    // Example: answer and arrow found but question missing leaves id on faqQuestion's constant,
    // and the message ends with package:id/faqQuestion.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
