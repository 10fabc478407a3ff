/*
 * Holds typed references to the root and eight child views of R.layout.fragment_recover_password.
 * Both inflate overloads inflate that layout and hand the tree to bind. bind looks up each child
 * id in a fixed order and calls the private constructor only after all eight are found. Callers
 * either inflate a fresh tree or bind one they already have, then read the public fields and take
 * the root from getRoot.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.ToolbarBold;

public final class FragmentRecoverPasswordBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout rather than View, so getRoot hands callers the concrete class
   * without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRecoverPassword;

  @NonNull
  public final ProgressBar pbRecoverPassword;

  @NonNull
  public final View statusBarHack;

  @NonNull
  public final ToolbarBold tbRecoverPassword;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextView tvRecoverPasswordSuccess;

  @NonNull
  public final TextView tvRecoverPasswordTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private FragmentRecoverPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRecoverPassword, @NonNull ProgressBar pbRecoverPassword,
      @NonNull View statusBarHack, @NonNull ToolbarBold tbRecoverPassword,
      @NonNull TextInputEditText tietEmail, @NonNull TextInputLayout tilEmail,
      @NonNull TextView tvRecoverPasswordSuccess, @NonNull TextView tvRecoverPasswordTitle) {
    this.rootView = rootView;
    this.btnRecoverPassword = btnRecoverPassword;
    this.pbRecoverPassword = pbRecoverPassword;
    this.statusBarHack = statusBarHack;
    this.tbRecoverPassword = tbRecoverPassword;
    this.tietEmail = tietEmail;
    this.tilEmail = tilEmail;
    this.tvRecoverPasswordSuccess = tvRecoverPasswordSuccess;
    this.tvRecoverPasswordTitle = tvRecoverPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so root attributes that
    // depend on a parent are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Passing parent still lets it build layout params
    // for the root, and the attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_recover_password, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentRecoverPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each search, so a break leaves it holding the id that failed. For example,
    // if tilEmail is absent, five lookups pass, id is R.id.tilEmail, and control skips the return
    // and reaches the throw.
    missingId: {
      id = R.id.btnRecoverPassword;
      Button btnRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoverPassword == null) {
        break missingId;
      }

      id = R.id.pbRecoverPassword;
      ProgressBar pbRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (pbRecoverPassword == null) {
        break missingId;
      }

      id = R.id.statusBarHack;
      View statusBarHack = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHack == null) {
        break missingId;
      }

      id = R.id.tbRecoverPassword;
      ToolbarBold tbRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (tbRecoverPassword == null) {
        break missingId;
      }

      id = R.id.tietEmail;
      TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietEmail == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tvRecoverPasswordSuccess;
      TextView tvRecoverPasswordSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverPasswordSuccess == null) {
        break missingId;
      }

      id = R.id.tvRecoverPasswordTitle;
      TextView tvRecoverPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverPasswordTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; another root class fails here
      // with ClassCastException instead of the missing-view error.
      return new FragmentRecoverPasswordBinding((ConstraintLayout) rootView, btnRecoverPassword,
          pbRecoverPassword, statusBarHack, tbRecoverPassword, tietEmail, tilEmail,
          tvRecoverPasswordSuccess, tvRecoverPasswordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
