/*
 * Binds the minor-policy dialog layout to typed references. inflate builds the view tree and hands
 * it to bind, which looks up each required child by id and passes them to the private constructor.
 * A layout missing any looked-up child fails the same way whichever entry point was used.
 */
package com.melnemex.works.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.core.ds.atom.button.TextButton;
import com.melnemex.core.ds.atom.radio_button.RadioButton;
import com.melnemex.works.R;

public final class DialogMinorPolicyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton btn;

  /**
   * Not looked up by id: bind takes it from the root itself, so clRoot and getRoot return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The two radio buttons share a type, as do the two TextView fields, so argument order in bind
   * must match the constructor's parameters.
   */
  @NonNull
  public final RadioButton radioButtonLowerThanNine;

  @NonNull
  public final RadioButton radioButtonUpperThanNine;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogMinorPolicyBinding(@NonNull ConstraintLayout rootView, @NonNull TextButton btn,
      @NonNull ConstraintLayout clRoot, @NonNull RadioButton radioButtonLowerThanNine,
      @NonNull RadioButton radioButtonUpperThanNine, @NonNull TextView tvText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.clRoot = clRoot;
    this.radioButtonLowerThanNine = radioButtonLowerThanNine;
    this.radioButtonUpperThanNine = radioButtonUpperThanNine;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMinorPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMinorPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left false so the layout root, not parent, is returned; the manual attach below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_minor_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMinorPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btn;
      TextButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      // The cast happens before the radio button lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException here even if later children are missing. id is not updated
      // because this step cannot miss.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.radioButtonLowerThanNine;
      RadioButton radioButtonLowerThanNine = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonLowerThanNine == null) {
        break missingId;
      }

      id = R.id.radioButtonUpperThanNine;
      RadioButton radioButtonUpperThanNine = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonUpperThanNine == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogMinorPolicyBinding((ConstraintLayout) rootView, btn, clRoot,
          radioButtonLowerThanNine, radioButtonUpperThanNine, tvText, tvTitle);
    }
    // id still holds the first view not found, for example R.id.tvText when btn and both radio
    // buttons were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
