/*
 * Binds the app_rating_dialog layout, whose root is a ConstraintLayout, to typed references for
 * thirteen required children: three buttons, two images, a text, a comment field, a LinearLayout
 * group and five check boxes. The two inflate methods and direct calls all go through bind. bind
 * tries each child in a fixed order, throws for the first that is absent, and otherwise passes
 * every view to the private constructor. A binding is tied for its whole life to the one view tree
 * it was built from, since every field is final.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class AppRatingDialogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, unlike the LinearLayout roots of the coupon dialogs. getRoot
   * returns this type, and bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button appRatingDialogAcceptButton;

  @NonNull
  public final ImageView appRatingDialogCloseImageView;

  /**
   * Editable text field for the comment. Its current text is read from this reference whenever a
   * caller needs it, since the binding keeps no copy.
   */
  @NonNull
  public final EditText appRatingDialogCommentEditText;

  @NonNull
  public final ImageView appRatingDialogImageView;

  /**
   * Container of a group of views, kept so callers can change the group as a whole, for example
   * its visibility.
   */
  @NonNull
  public final LinearLayout appRatingDialogInfo;

  @NonNull
  public final Button appRatingDialogNotNowButton;

  @NonNull
  public final Button appRatingDialogSendButton;

  @NonNull
  public final TextView appRatingDialogTitle;

  /**
   * The five check boxes each get their own field, so callers read each checked state separately.
   */
  @NonNull
  public final CheckBox cbOpt1;

  @NonNull
  public final CheckBox cbOpt2;

  @NonNull
  public final CheckBox cbOpt3;

  @NonNull
  public final CheckBox cbOpt4;

  @NonNull
  public final CheckBox cbOpt5;

  /**
   * Takes the root plus thirteen views in the same order bind finds them. Private so only a fully
   * checked set of views can build a binding.
   */
  private AppRatingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button appRatingDialogAcceptButton,
      @NonNull ImageView appRatingDialogCloseImageView,
      @NonNull EditText appRatingDialogCommentEditText, @NonNull ImageView appRatingDialogImageView,
      @NonNull LinearLayout appRatingDialogInfo, @NonNull Button appRatingDialogNotNowButton,
      @NonNull Button appRatingDialogSendButton, @NonNull TextView appRatingDialogTitle,
      @NonNull CheckBox cbOpt1, @NonNull CheckBox cbOpt2, @NonNull CheckBox cbOpt3,
      @NonNull CheckBox cbOpt4, @NonNull CheckBox cbOpt5) {
    this.rootView = rootView;
    this.appRatingDialogAcceptButton = appRatingDialogAcceptButton;
    this.appRatingDialogCloseImageView = appRatingDialogCloseImageView;
    this.appRatingDialogCommentEditText = appRatingDialogCommentEditText;
    this.appRatingDialogImageView = appRatingDialogImageView;
    this.appRatingDialogInfo = appRatingDialogInfo;
    this.appRatingDialogNotNowButton = appRatingDialogNotNowButton;
    this.appRatingDialogSendButton = appRatingDialogSendButton;
    this.appRatingDialogTitle = appRatingDialogTitle;
    this.cbOpt1 = cbOpt1;
    this.cbOpt2 = cbOpt2;
    this.cbOpt3 = cbOpt3;
    this.cbOpt4 = cbOpt4;
    this.cbOpt5 = cbOpt5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment. The root keeps whatever layout params it declares itself until
    // a caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, because with attachment the inflater would return the parent and
    // bind would search the wrong view. Passing parent still gives the root layout params that fit
    // that parent.
    View root = inflater.inflate(R.layout.app_rating_dialog, parent, false);
    if (attachToParent) {
      // Manual attachment needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppRatingDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow a fixed order that decides which id the error reports. When several
      // children are missing, only the earliest one in this sequence is named.
      id = com.eltetix.app.R.id.appRatingDialogAcceptButton;
      Button appRatingDialogAcceptButton = ViewBindings.findChildViewById(rootView, id);
      if (appRatingDialogAcceptButton == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.appRatingDialogCloseImageView;
      ImageView appRatingDialogCloseImageView = ViewBindings.findChildViewById(rootView, id);
      if (appRatingDialogCloseImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.appRatingDialogCommentEditText;
      EditText appRatingDialogCommentEditText = ViewBindings.findChildViewById(rootView, id);
      if (appRatingDialogCommentEditText == null) {
        break missingId;
      }

      id = R.id.appRatingDialogImageView;
      ImageView appRatingDialogImageView = ViewBindings.findChildViewById(rootView, id);
      if (appRatingDialogImageView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.appRatingDialogInfo;
      LinearLayout appRatingDialogInfo = ViewBindings.findChildViewById(rootView, id);
      if (appRatingDialogInfo == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.appRatingDialogNotNowButton;
      Button appRatingDialogNotNowButton = ViewBindings.findChildViewById(rootView, id);
      if (appRatingDialogNotNowButton == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.appRatingDialogSendButton;
      Button appRatingDialogSendButton = ViewBindings.findChildViewById(rootView, id);
      if (appRatingDialogSendButton == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.appRatingDialogTitle;
      TextView appRatingDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (appRatingDialogTitle == null) {
        break missingId;
      }

      // The check boxes are checked last. A layout missing cbOpt3 but holding every view before it
      // leaves the block with cbOpt3's id.
      id = com.eltetix.app.R.id.cbOpt1;
      CheckBox cbOpt1 = ViewBindings.findChildViewById(rootView, id);
      if (cbOpt1 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cbOpt2;
      CheckBox cbOpt2 = ViewBindings.findChildViewById(rootView, id);
      if (cbOpt2 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cbOpt3;
      CheckBox cbOpt3 = ViewBindings.findChildViewById(rootView, id);
      if (cbOpt3 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cbOpt4;
      CheckBox cbOpt4 = ViewBindings.findChildViewById(rootView, id);
      if (cbOpt4 == null) {
        break missingId;
      }

      // This is the final lookup. Passing it means all thirteen views were found and the
      // constructor can run.
      id = com.eltetix.app.R.id.cbOpt5;
      CheckBox cbOpt5 = ViewBindings.findChildViewById(rootView, id);
      if (cbOpt5 == null) {
        break missingId;
      }

      // The cast happens only after every child is present. A root that is not a ConstraintLayout
      // throws ClassCastException here instead of the missing-view error.
      return new AppRatingDialogBinding((ConstraintLayout) rootView, appRatingDialogAcceptButton,
          appRatingDialogCloseImageView, appRatingDialogCommentEditText, appRatingDialogImageView,
          appRatingDialogInfo, appRatingDialogNotNowButton, appRatingDialogSendButton,
          appRatingDialogTitle, cbOpt1, cbOpt2, cbOpt3, cbOpt4, cbOpt5);
    }
    // Builds the message from the id left by the failed lookup, turned into its package:id/entry
    // resource name, so the exception names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
