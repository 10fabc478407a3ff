/*
 * Maps the multistep onboarding layout to typed fields. inflate() builds the view tree and hands
 * its root to bind(), which finds the primary button, the close button, the step ViewPager2 and
 * the worm dots indicator by id. bind() then wraps them together with the root. Callers show
 * getRoot() and wire behaviour through the public fields. If any of the four views cannot be
 * found, bind() throws a NullPointerException naming the first missing id, so a finished binding
 * never holds a null view.
 */
package com.melnemex.library.onboarding.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melnemex.core.ds.atom.button.TextButton;
import com.melnemex.library.onboarding.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ActivityMultistepOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextButton btnOnboardingPrimary;

  @NonNull
  public final ImageButton ibOnboardingClose;

  @NonNull
  public final ViewPager2 vpOnboardingStepContainer;

  @NonNull
  public final WormDotsIndicator vpiOnboardingStepIndicator;

  private ActivityMultistepOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextButton btnOnboardingPrimary, @NonNull ImageButton ibOnboardingClose,
      @NonNull ViewPager2 vpOnboardingStepContainer,
      @NonNull WormDotsIndicator vpiOnboardingStepIndicator) {
    this.rootView = rootView;
    this.btnOnboardingPrimary = btnOnboardingPrimary;
    this.ibOnboardingClose = ibOnboardingClose;
    this.vpOnboardingStepContainer = vpOnboardingStepContainer;
    this.vpiOnboardingStepIndicator = vpiOnboardingStepIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultistepOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultistepOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always called with attachToRoot false, so parent only supplies layout params
    // and the call returns the layout's own root rather than the parent. The addView below then
    // does the attaching when it is requested.
    View root = inflater.inflate(R.layout.activity_multistep_onboarding, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMultistepOnboardingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in field order: button, close, pager, indicator. Because id is reassigned before
    // each lookup, a break leaves it holding the id of the first view that was not found; later
    // views are not checked.
    missingId: {
      id = R.id.btnOnboardingPrimary;
      TextButton btnOnboardingPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardingPrimary == null) {
        break missingId;
      }

      id = R.id.ibOnboardingClose;
      ImageButton ibOnboardingClose = ViewBindings.findChildViewById(rootView, id);
      if (ibOnboardingClose == null) {
        break missingId;
      }

      id = R.id.vpOnboardingStepContainer;
      ViewPager2 vpOnboardingStepContainer = ViewBindings.findChildViewById(rootView, id);
      if (vpOnboardingStepContainer == null) {
        break missingId;
      }

      id = R.id.vpiOnboardingStepIndicator;
      WormDotsIndicator vpiOnboardingStepIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpiOnboardingStepIndicator == null) {
        break missingId;
      }

      // This cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMultistepOnboardingBinding((ConstraintLayout) rootView,
          btnOnboardingPrimary, ibOnboardingClose, vpOnboardingStepContainer,
          vpiOnboardingStepIndicator);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the exception
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
