/*
 * Binds a feedback layout made of a ConstraintLayout root holding a comment EditText and a
 * RecyclerView of options. Both inflate methods funnel into bind. bind finds the two children by
 * id and either returns a holder with fixed fields or throws, naming the first child it could not
 * find.
 */
package com.melnemex.beauty.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.beauty.R;

public final class ItemBeautyRatingFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etFeedbackComments;

  @NonNull
  public final RecyclerView rvFeedbackOptions;

  private ItemBeautyRatingFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etFeedbackComments, @NonNull RecyclerView rvFeedbackOptions) {
    this.rootView = rootView;
    this.etFeedbackComments = etFeedbackComments;
    this.rvFeedbackOptions = rvFeedbackOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBeautyRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving it to the caller to attach the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBeautyRatingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately, so bind works on the inflated root and not on the parent.
    View root = inflater.inflate(R.layout.item_beauty_rating_feedback, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBeautyRatingFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // etFeedbackComments is checked before rvFeedbackOptions, so if both are absent only the
      // text field is named.
      id = R.id.etFeedbackComments;
      EditText etFeedbackComments = ViewBindings.findChildViewById(rootView, id);
      if (etFeedbackComments == null) {
        break missingId;
      }

      id = R.id.rvFeedbackOptions;
      RecyclerView rvFeedbackOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvFeedbackOptions == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout.
      return new ItemBeautyRatingFeedbackBinding((ConstraintLayout) rootView, etFeedbackComments,
          rvFeedbackOptions);
    }
    // Maps the failed id back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
