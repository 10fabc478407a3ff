/*
 * Binds the views of the login screen layout to typed fields, so callers can reach them without
 * repeated lookups. Both inflate overloads end in bind, and bind can also be called on a view tree
 * that is already inflated. bind looks up sixteen child views by id in a fixed order. If any of
 * them is absent, it throws a NullPointerException naming the first missing id instead of
 * returning a partial binding. The fields are final, so a binding keeps the same view references
 * for its whole life.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.ToolbarBold;

/**
 * Implements ViewBinding so that generic code can reach the root of any binding through getRoot.
 */
public final class FragmentNewLoginBinding implements ViewBinding {
  /**
   * Holds the root view passed to bind, after bind casts it to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout btnFacebookLogin;

  @NonNull
  public final LoginButton btnFacebookLoginSdk;

  @NonNull
  public final LinearLayout btnGoogleLogin;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final LinearLayout llPaymentsContainer;

  @NonNull
  public final View sectionsSeparatorLeft;

  @NonNull
  public final View sectionsSeparatorRight;

  @NonNull
  public final View statusBarHack;

  @NonNull
  public final ToolbarBold tbLogin;

  @NonNull
  public final TextInputEditText tietEmail;

  @NonNull
  public final TextInputEditText tietPassword;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvForgottenPassword;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvSectionsSeparatorLabel;

  /**
   * Private, so instances come only from bind, which has already checked every view argument for
   * null before calling this.
   */
  private FragmentNewLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout btnFacebookLogin, @NonNull LoginButton btnFacebookLoginSdk,
      @NonNull LinearLayout btnGoogleLogin, @NonNull Button btnLogin,
      @NonNull LinearLayout llPaymentsContainer, @NonNull View sectionsSeparatorLeft,
      @NonNull View sectionsSeparatorRight, @NonNull View statusBarHack,
      @NonNull ToolbarBold tbLogin, @NonNull TextInputEditText tietEmail,
      @NonNull TextInputEditText tietPassword, @NonNull TextInputLayout tilEmail,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvForgottenPassword,
      @NonNull TextView tvRegister, @NonNull TextView tvSectionsSeparatorLabel) {
    this.rootView = rootView;
    this.btnFacebookLogin = btnFacebookLogin;
    this.btnFacebookLoginSdk = btnFacebookLoginSdk;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnLogin = btnLogin;
    this.llPaymentsContainer = llPaymentsContainer;
    this.sectionsSeparatorLeft = sectionsSeparatorLeft;
    this.sectionsSeparatorRight = sectionsSeparatorRight;
    this.statusBarHack = statusBarHack;
    this.tbLogin = tbLogin;
    this.tietEmail = tietEmail;
    this.tietPassword = tietPassword;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
    this.tvForgottenPassword = tvForgottenPassword;
    this.tvRegister = tvRegister;
    this.tvSectionsSeparatorLabel = tvSectionsSeparatorLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the exact view that was handed to bind, which is the root the caller inflated or
    // supplied.
    return rootView;
  }

  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout's root layout attributes are not resolved against any
    // container and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout root and not
    // the parent. Attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.fragment_new_login, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, with id still
    // holding the view that was missing. Only when all lookups succeed does the block return a
    // binding.
    missingId: {
      // Lookups run in this fixed order, so if both btnFacebookLogin and tvRegister are absent,
      // the exception names btnFacebookLogin and never reaches tvRegister.
      id = com.eltetix.app.R.id.btnFacebookLogin;
      // findChildViewById returns null rather than throwing when no view under rootView has this
      // id, which is what the null checks rely on.
      LinearLayout btnFacebookLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLogin == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnFacebookLoginSdk;
      LoginButton btnFacebookLoginSdk = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLoginSdk == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnGoogleLogin;
      LinearLayout btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.llPaymentsContainer;
      LinearLayout llPaymentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentsContainer == null) {
        break missingId;
      }

      id = R.id.sectionsSeparatorLeft;
      View sectionsSeparatorLeft = ViewBindings.findChildViewById(rootView, id);
      if (sectionsSeparatorLeft == null) {
        break missingId;
      }

      id = R.id.sectionsSeparatorRight;
      View sectionsSeparatorRight = ViewBindings.findChildViewById(rootView, id);
      if (sectionsSeparatorRight == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.statusBarHack;
      View statusBarHack = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHack == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tbLogin;
      ToolbarBold tbLogin = ViewBindings.findChildViewById(rootView, id);
      if (tbLogin == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tietEmail;
      TextInputEditText tietEmail = ViewBindings.findChildViewById(rootView, id);
      if (tietEmail == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tietPassword;
      TextInputEditText tietPassword = ViewBindings.findChildViewById(rootView, id);
      if (tietPassword == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvForgottenPassword;
      TextView tvForgottenPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgottenPassword == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // This is the last lookup, so passing this check means all sixteen views were found.
      id = R.id.tvSectionsSeparatorLabel;
      TextView tvSectionsSeparatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionsSeparatorLabel == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout. A root of another type throws a
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentNewLoginBinding((CoordinatorLayout) rootView, btnFacebookLogin,
          btnFacebookLoginSdk, btnGoogleLogin, btnLogin, llPaymentsContainer, sectionsSeparatorLeft,
          sectionsSeparatorRight, statusBarHack, tbLogin, tietEmail, tietPassword, tilEmail,
          tilPassword, tvForgottenPassword, tvRegister, tvSectionsSeparatorLabel);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:id/name form, for example ending in id/tvRegister.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name, so a layout edit that removes or renames one of these
    // ids fails loudly at bind time rather than leaving a null field to be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
