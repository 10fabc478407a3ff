/*
 * Binds the views of the item_faq_card layout. inflate builds it, and bind finds the chevron image
 * and the answer and question text views by ID, then wraps them with the root, which must be a
 * CardView or the cast throws ClassCastException.
 */
package com.melnemex.library.libfaqs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.library.libfaqs.R;

public final class ItemFaqCardBinding implements ViewBinding {
  private final CardView rootView;

  public final ImageView ivChevron;

  public final TextView tvAnswer;

  public final TextView tvQuestion;

  private ItemFaqCardBinding(CardView rootView, ImageView ivChevron,
      TextView tvAnswer, TextView tvQuestion) {
    this.rootView = rootView;
    this.ivChevron = ivChevron;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static ItemFaqCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemFaqCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, so parent only supplies layout params; the root is added by hand only
    // when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_faq_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemFaqCardBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run chevron, answer, question, and only the first missing view is reported: if
      // tvAnswer and tvQuestion are both absent, the message names tvAnswer.
      id = R.id.ivChevron;
      ImageView ivChevron = ViewBindings.findChildViewById(rootView, id);
      if (ivChevron == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      return new ItemFaqCardBinding((CardView) rootView, ivChevron, tvAnswer, tvQuestion);
    }
    // id holds the lookup that failed when the break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
