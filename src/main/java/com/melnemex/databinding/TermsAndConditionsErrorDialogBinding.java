/*
 * Gives typed access to the terms and conditions error dialog layout: a close image, a second
 * image, an OK button and a title. inflate produces the view tree from the layout resource, and
 * bind resolves the four children in order. bind returns a binding only when every child is
 * present and otherwise throws with the resource name of the first absent id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class TermsAndConditionsErrorDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView termsAndConditionsErrorDialogCloseImageView;

  @NonNull
  public final ImageView termsAndConditionsErrorDialogImageView;

  @NonNull
  public final Button termsAndConditionsErrorDialogOkButton;

  @NonNull
  public final TextView termsAndConditionsErrorDialogTitle;

  /**
   * Private, so bind is the only way to build an instance, and every field is set from a lookup
   * that already passed its null check.
   */
  private TermsAndConditionsErrorDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView termsAndConditionsErrorDialogCloseImageView,
      @NonNull ImageView termsAndConditionsErrorDialogImageView,
      @NonNull Button termsAndConditionsErrorDialogOkButton,
      @NonNull TextView termsAndConditionsErrorDialogTitle) {
    this.rootView = rootView;
    this.termsAndConditionsErrorDialogCloseImageView = termsAndConditionsErrorDialogCloseImageView;
    this.termsAndConditionsErrorDialogImageView = termsAndConditionsErrorDialogImageView;
    this.termsAndConditionsErrorDialogOkButton = termsAndConditionsErrorDialogOkButton;
    this.termsAndConditionsErrorDialogTitle = termsAndConditionsErrorDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermsAndConditionsErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermsAndConditionsErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attach false so it returns the inflated root, not the parent.
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.terms_and_conditions_error_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermsAndConditionsErrorDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.termsAndConditionsErrorDialogCloseImageView;
      // findChildViewById searches beneath rootView, and its generic result is cast to the
      // declared type on assignment, so a view of another class under this id throws
      // ClassCastException instead of taking the missing-view path.
      ImageView termsAndConditionsErrorDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsErrorDialogCloseImageView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsErrorDialogImageView;
      ImageView termsAndConditionsErrorDialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsErrorDialogImageView == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsErrorDialogOkButton;
      Button termsAndConditionsErrorDialogOkButton = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsErrorDialogOkButton == null) {
        break missingId;
      }

      id = R.id.termsAndConditionsErrorDialogTitle;
      TextView termsAndConditionsErrorDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (termsAndConditionsErrorDialogTitle == null) {
        break missingId;
      }

      return new TermsAndConditionsErrorDialogBinding((ConstraintLayout) rootView,
          termsAndConditionsErrorDialogCloseImageView, termsAndConditionsErrorDialogImageView,
          termsAndConditionsErrorDialogOkButton, termsAndConditionsErrorDialogTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message. This
    // line is only reached through a break, so id always holds the id whose lookup just returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
