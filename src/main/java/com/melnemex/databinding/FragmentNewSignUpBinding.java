/*
 * Binds the sign-up layout's view tree to typed fields, so callers reach each view without their
 * own lookups. Both inflate overloads inflate R.layout.fragment_new_sign_up and pass the new root
 * to bind. bind looks up each child view by id, in a fixed order. At the first view it cannot
 * find, it throws an exception naming that id; if every view is found, it hands them all to the
 * private constructor. The object only holds references to views that live in the tree returned by
 * getRoot(). The root view is also exposed as mlSignUpMotionContainer.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.login.widget.LoginButton;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.ViewPagerMotionLayout;

public final class FragmentNewSignUpBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot(). bind stores the same object here and
   * in mlSignUpMotionContainer, so both fields refer to one view.
   */
  @NonNull
  private final ViewPagerMotionLayout rootView;

  /**
   * Unlike the buttons, this id comes from com.melnemex.R. A view with this id must exist in the
   * layout and be a Barrier, or bind fails.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LinearLayout btnEmailSignUp;

  /**
   * Typed as the Facebook SDK LoginButton. Because findChildViewById is generic, the assignment in
   * bind casts the found view to this type. A view with this id that is some other class therefore
   * throws ClassCastException there, rather than ending in the missing-view path.
   */
  @NonNull
  public final LoginButton btnFacebookLoginSdkSignUp;

  @NonNull
  public final LinearLayout btnFacebookSignUp;

  @NonNull
  public final LinearLayout btnGoogleSignUp;

  @NonNull
  public final View gradientSemiTransparentBackground;

  @NonNull
  public final ImageView ivOnboardingBackgroundStep1;

  @NonNull
  public final ImageView ivOnboardingBackgroundStep2;

  @NonNull
  public final ImageView ivOnboardingBackgroundStep3;

  @NonNull
  public final ImageView ivOnboardingBackgroundStep4;

  @NonNull
  public final ImageView ivSignUpOnboardingIconStep1;

  @NonNull
  public final ImageView ivSignUpOnboardingIconStep2;

  @NonNull
  public final ImageView ivSignUpOnboardingIconStep3;

  @NonNull
  public final ImageView ivSignUpOnboardingIconStep4;

  /**
   * Never looked up by id. bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final ViewPagerMotionLayout mlSignUpMotionContainer;

  @NonNull
  public final View sectionsSeparatorLeft;

  @NonNull
  public final View sectionsSeparatorRight;

  @NonNull
  public final View solidSemiTransparentBackground;

  @NonNull
  public final TextView tvLegal;

  @NonNull
  public final TextView tvLoginLabel;

  @NonNull
  public final TextView tvSectionsSeparatorLabel;

  @NonNull
  public final TextView tvSignUpOnboardingSubtitleStep2;

  @NonNull
  public final TextView tvSignUpOnboardingSubtitleStep3;

  @NonNull
  public final TextView tvSignUpOnboardingSubtitleStep4;

  @NonNull
  public final TextView tvSignUpOnboardingTitleStep1;

  @NonNull
  public final TextView tvSignUpOnboardingTitleStep2;

  @NonNull
  public final TextView tvSignUpOnboardingTitleStep3;

  @NonNull
  public final TextView tvSignUpOnboardingTitleStep4;

  /**
   * The indicator fields are typed as plain View, so any view class with the matching id satisfies
   * the lookup and no narrower cast can fail.
   */
  @NonNull
  public final View vpiOnboardingSelectedStepIndicator;

  @NonNull
  public final View vpiOnboardingStep1Indicator;

  @NonNull
  public final View vpiOnboardingStep2Indicator;

  @NonNull
  public final View vpiOnboardingStep3Indicator;

  @NonNull
  public final View vpiOnboardingStep4Indicator;

  private FragmentNewSignUpBinding(@NonNull ViewPagerMotionLayout rootView,
      @NonNull Barrier barrier, @NonNull LinearLayout btnEmailSignUp,
      @NonNull LoginButton btnFacebookLoginSdkSignUp, @NonNull LinearLayout btnFacebookSignUp,
      @NonNull LinearLayout btnGoogleSignUp, @NonNull View gradientSemiTransparentBackground,
      @NonNull ImageView ivOnboardingBackgroundStep1,
      @NonNull ImageView ivOnboardingBackgroundStep2,
      @NonNull ImageView ivOnboardingBackgroundStep3,
      @NonNull ImageView ivOnboardingBackgroundStep4,
      @NonNull ImageView ivSignUpOnboardingIconStep1,
      @NonNull ImageView ivSignUpOnboardingIconStep2,
      @NonNull ImageView ivSignUpOnboardingIconStep3,
      @NonNull ImageView ivSignUpOnboardingIconStep4,
      @NonNull ViewPagerMotionLayout mlSignUpMotionContainer,
      @NonNull View sectionsSeparatorLeft, @NonNull View sectionsSeparatorRight,
      @NonNull View solidSemiTransparentBackground, @NonNull TextView tvLegal,
      @NonNull TextView tvLoginLabel, @NonNull TextView tvSectionsSeparatorLabel,
      @NonNull TextView tvSignUpOnboardingSubtitleStep2,
      @NonNull TextView tvSignUpOnboardingSubtitleStep3,
      @NonNull TextView tvSignUpOnboardingSubtitleStep4,
      @NonNull TextView tvSignUpOnboardingTitleStep1,
      @NonNull TextView tvSignUpOnboardingTitleStep2,
      @NonNull TextView tvSignUpOnboardingTitleStep3,
      @NonNull TextView tvSignUpOnboardingTitleStep4,
      @NonNull View vpiOnboardingSelectedStepIndicator,
      @NonNull View vpiOnboardingStep1Indicator, @NonNull View vpiOnboardingStep2Indicator,
      @NonNull View vpiOnboardingStep3Indicator, @NonNull View vpiOnboardingStep4Indicator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.btnEmailSignUp = btnEmailSignUp;
    this.btnFacebookLoginSdkSignUp = btnFacebookLoginSdkSignUp;
    this.btnFacebookSignUp = btnFacebookSignUp;
    this.btnGoogleSignUp = btnGoogleSignUp;
    this.gradientSemiTransparentBackground = gradientSemiTransparentBackground;
    this.ivOnboardingBackgroundStep1 = ivOnboardingBackgroundStep1;
    this.ivOnboardingBackgroundStep2 = ivOnboardingBackgroundStep2;
    this.ivOnboardingBackgroundStep3 = ivOnboardingBackgroundStep3;
    this.ivOnboardingBackgroundStep4 = ivOnboardingBackgroundStep4;
    this.ivSignUpOnboardingIconStep1 = ivSignUpOnboardingIconStep1;
    this.ivSignUpOnboardingIconStep2 = ivSignUpOnboardingIconStep2;
    this.ivSignUpOnboardingIconStep3 = ivSignUpOnboardingIconStep3;
    this.ivSignUpOnboardingIconStep4 = ivSignUpOnboardingIconStep4;
    this.mlSignUpMotionContainer = mlSignUpMotionContainer;
    this.sectionsSeparatorLeft = sectionsSeparatorLeft;
    this.sectionsSeparatorRight = sectionsSeparatorRight;
    this.solidSemiTransparentBackground = solidSemiTransparentBackground;
    this.tvLegal = tvLegal;
    this.tvLoginLabel = tvLoginLabel;
    this.tvSectionsSeparatorLabel = tvSectionsSeparatorLabel;
    this.tvSignUpOnboardingSubtitleStep2 = tvSignUpOnboardingSubtitleStep2;
    this.tvSignUpOnboardingSubtitleStep3 = tvSignUpOnboardingSubtitleStep3;
    this.tvSignUpOnboardingSubtitleStep4 = tvSignUpOnboardingSubtitleStep4;
    this.tvSignUpOnboardingTitleStep1 = tvSignUpOnboardingTitleStep1;
    this.tvSignUpOnboardingTitleStep2 = tvSignUpOnboardingTitleStep2;
    this.tvSignUpOnboardingTitleStep3 = tvSignUpOnboardingTitleStep3;
    this.tvSignUpOnboardingTitleStep4 = tvSignUpOnboardingTitleStep4;
    this.vpiOnboardingSelectedStepIndicator = vpiOnboardingSelectedStepIndicator;
    this.vpiOnboardingStep1Indicator = vpiOnboardingStep1Indicator;
    this.vpiOnboardingStep2Indicator = vpiOnboardingStep2Indicator;
    this.vpiOnboardingStep3Indicator = vpiOnboardingStep3Indicator;
    this.vpiOnboardingStep4Indicator = vpiOnboardingStep4Indicator;
  }

  /**
   * Returns the stored root. The view is not re-inflated, so repeated calls give the same object.
   */
  @Override
  @NonNull
  public ViewPagerMotionLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. LayoutInflater then builds no LayoutParams from the root's layout_
   * attributes until the caller adds the view to a container.
   */
  @NonNull
  public static FragmentNewSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but with attach set to false. The parent then supplies
   * LayoutParams for the root, and inflate returns the layout's own root rather than parent, which
   * is the view bind needs. When attachToParent is true, parent must be non-null or addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentNewSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_new_sign_up, parent, false);
    if (attachToParent) {
      // The view is added before bind runs, so if bind throws, the new view stays attached to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewSignUpBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Ids come from more than one R class, here com.melnemex.R and com.eltetix.app.R. Each must
      // hold the same integer the inflated layout gives that view. Otherwise the lookup returns
      // null and bind throws.
      id = R.id.barrier;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when nothing matches. Each null check below therefore ends the lookups at the
      // first absent view.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnEmailSignUp;
      LinearLayout btnEmailSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnEmailSignUp == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnFacebookLoginSdkSignUp;
      LoginButton btnFacebookLoginSdkSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookLoginSdkSignUp == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnFacebookSignUp;
      LinearLayout btnFacebookSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebookSignUp == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnGoogleSignUp;
      LinearLayout btnGoogleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleSignUp == null) {
        break missingId;
      }

      id = R.id.gradientSemiTransparentBackground;
      View gradientSemiTransparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (gradientSemiTransparentBackground == null) {
        break missingId;
      }

      id = R.id.ivOnboardingBackgroundStep1;
      ImageView ivOnboardingBackgroundStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingBackgroundStep1 == null) {
        break missingId;
      }

      id = R.id.ivOnboardingBackgroundStep2;
      ImageView ivOnboardingBackgroundStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingBackgroundStep2 == null) {
        break missingId;
      }

      id = R.id.ivOnboardingBackgroundStep3;
      ImageView ivOnboardingBackgroundStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingBackgroundStep3 == null) {
        break missingId;
      }

      id = R.id.ivOnboardingBackgroundStep4;
      ImageView ivOnboardingBackgroundStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingBackgroundStep4 == null) {
        break missingId;
      }

      id = R.id.ivSignUpOnboardingIconStep1;
      ImageView ivSignUpOnboardingIconStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpOnboardingIconStep1 == null) {
        break missingId;
      }

      id = R.id.ivSignUpOnboardingIconStep2;
      ImageView ivSignUpOnboardingIconStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpOnboardingIconStep2 == null) {
        break missingId;
      }

      id = R.id.ivSignUpOnboardingIconStep3;
      ImageView ivSignUpOnboardingIconStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpOnboardingIconStep3 == null) {
        break missingId;
      }

      id = R.id.ivSignUpOnboardingIconStep4;
      ImageView ivSignUpOnboardingIconStep4 = ViewBindings.findChildViewById(rootView, id);
      if (ivSignUpOnboardingIconStep4 == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById, which only searches below it, so it is
      // cast directly instead. If the layout's root is some other class, this throws
      // ClassCastException partway through the lookups, after the views above have already been
      // found.
      ViewPagerMotionLayout mlSignUpMotionContainer = (ViewPagerMotionLayout) rootView;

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

      id = R.id.solidSemiTransparentBackground;
      View solidSemiTransparentBackground = ViewBindings.findChildViewById(rootView, id);
      if (solidSemiTransparentBackground == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvLegal;
      TextView tvLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvLegal == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvLoginLabel;
      TextView tvLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginLabel == null) {
        break missingId;
      }

      id = R.id.tvSectionsSeparatorLabel;
      TextView tvSectionsSeparatorLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionsSeparatorLabel == null) {
        break missingId;
      }

      id = R.id.tvSignUpOnboardingSubtitleStep2;
      TextView tvSignUpOnboardingSubtitleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpOnboardingSubtitleStep2 == null) {
        break missingId;
      }

      id = R.id.tvSignUpOnboardingSubtitleStep3;
      TextView tvSignUpOnboardingSubtitleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpOnboardingSubtitleStep3 == null) {
        break missingId;
      }

      id = R.id.tvSignUpOnboardingSubtitleStep4;
      TextView tvSignUpOnboardingSubtitleStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpOnboardingSubtitleStep4 == null) {
        break missingId;
      }

      id = R.id.tvSignUpOnboardingTitleStep1;
      TextView tvSignUpOnboardingTitleStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpOnboardingTitleStep1 == null) {
        break missingId;
      }

      id = R.id.tvSignUpOnboardingTitleStep2;
      TextView tvSignUpOnboardingTitleStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpOnboardingTitleStep2 == null) {
        break missingId;
      }

      id = R.id.tvSignUpOnboardingTitleStep3;
      TextView tvSignUpOnboardingTitleStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpOnboardingTitleStep3 == null) {
        break missingId;
      }

      id = R.id.tvSignUpOnboardingTitleStep4;
      TextView tvSignUpOnboardingTitleStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpOnboardingTitleStep4 == null) {
        break missingId;
      }

      id = R.id.vpiOnboardingSelectedStepIndicator;
      View vpiOnboardingSelectedStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpiOnboardingSelectedStepIndicator == null) {
        break missingId;
      }

      id = R.id.vpiOnboardingStep1Indicator;
      View vpiOnboardingStep1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (vpiOnboardingStep1Indicator == null) {
        break missingId;
      }

      id = R.id.vpiOnboardingStep2Indicator;
      View vpiOnboardingStep2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (vpiOnboardingStep2Indicator == null) {
        break missingId;
      }

      id = R.id.vpiOnboardingStep3Indicator;
      View vpiOnboardingStep3Indicator = ViewBindings.findChildViewById(rootView, id);
      if (vpiOnboardingStep3Indicator == null) {
        break missingId;
      }

      id = R.id.vpiOnboardingStep4Indicator;
      View vpiOnboardingStep4Indicator = ViewBindings.findChildViewById(rootView, id);
      if (vpiOnboardingStep4Indicator == null) {
        break missingId;
      }

      // All lookups succeeded. rootView is cast again for the root field, so both
      // ViewPagerMotionLayout arguments are the same object.
      return new FragmentNewSignUpBinding((ViewPagerMotionLayout) rootView, barrier,
          btnEmailSignUp, btnFacebookLoginSdkSignUp, btnFacebookSignUp, btnGoogleSignUp,
          gradientSemiTransparentBackground, ivOnboardingBackgroundStep1,
          ivOnboardingBackgroundStep2, ivOnboardingBackgroundStep3, ivOnboardingBackgroundStep4,
          ivSignUpOnboardingIconStep1, ivSignUpOnboardingIconStep2, ivSignUpOnboardingIconStep3,
          ivSignUpOnboardingIconStep4, mlSignUpMotionContainer, sectionsSeparatorLeft,
          sectionsSeparatorRight, solidSemiTransparentBackground, tvLegal, tvLoginLabel,
          tvSectionsSeparatorLabel, tvSignUpOnboardingSubtitleStep2,
          tvSignUpOnboardingSubtitleStep3, tvSignUpOnboardingSubtitleStep4,
          tvSignUpOnboardingTitleStep1, tvSignUpOnboardingTitleStep2, tvSignUpOnboardingTitleStep3,
          tvSignUpOnboardingTitleStep4, vpiOnboardingSelectedStepIndicator,
          vpiOnboardingStep1Indicator, vpiOnboardingStep2Indicator, vpiOnboardingStep3Indicator,
          vpiOnboardingStep4Indicator);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    // getResourceName yields the full package:type/entry name. For example, a missing tvLegal
    // would be reported under its com.eltetix.app.R entry, in the form package:id/tvLegal.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat joins the prefix and the resource name, giving a message such as "Missing
    // required view with ID: package:id/tvLegal".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
