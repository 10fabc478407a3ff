/*
 * Binds the product_faq layout to typed fields. inflate builds the view tree and passes its root
 * to bind, which looks up the answer text, the arrow image and the question text by id and keeps
 * them together with the root. The lookups run in a fixed order and stop at the first view that is
 * missing, which is reported by resource name in a NullPointerException. An instance can only be
 * made through bind, because the constructor is private.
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

public final class ProductFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView faqAnswer;

  @NonNull
  public final ImageView faqArrow;

  @NonNull
  public final TextView faqQuestion;

  private ProductFaqBinding(@NonNull ConstraintLayout rootView, @NonNull TextView faqAnswer,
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
  public static ProductFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the parent supply layout params
    // without adding the view, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductFaqBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view. For example,
    // if faqArrow is absent, id holds the faqArrow id when the exception is built.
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

      return new ProductFaqBinding((ConstraintLayout) rootView, faqAnswer, faqArrow, faqQuestion);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
