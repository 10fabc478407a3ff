/*
 * Maps the single onboarding step item layout to typed fields: an image view plus title and
 * description text views. inflate() builds the view tree and passes its root to bind(), which
 * finds the three children by id. Any missing child makes bind() throw a NullPointerException
 * naming that child's id.
 */
package com.melnemex.library.onboarding.databinding;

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

import com.melnemex.library.onboarding.R;

public final class ItemStepOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOnboardingStep;

  @NonNull
  public final TextView tvOnboardingStepDescription;

  @NonNull
  public final TextView tvOnboardingStepTitle;

  private ItemStepOnboardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOnboardingStep, @NonNull TextView tvOnboardingStepDescription,
      @NonNull TextView tvOnboardingStepTitle) {
    this.rootView = rootView;
    this.ivOnboardingStep = ivOnboardingStep;
    this.tvOnboardingStepDescription = tvOnboardingStepDescription;
    this.tvOnboardingStepTitle = tvOnboardingStepTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's own root, which bind() needs; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.item_step_onboarding, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepOnboardingBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Checks image, then description, then title. The first null stops the search, so only that
    // view's id reaches the error message.
    missingId: {
      id = R.id.ivOnboardingStep;
      ImageView ivOnboardingStep = ViewBindings.findChildViewById(rootView, id);
      if (ivOnboardingStep == null) {
        break missingId;
      }

      id = R.id.tvOnboardingStepDescription;
      TextView tvOnboardingStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingStepDescription == null) {
        break missingId;
      }

      id = R.id.tvOnboardingStepTitle;
      TextView tvOnboardingStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardingStepTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemStepOnboardingBinding((ConstraintLayout) rootView, ivOnboardingStep,
          tvOnboardingStepDescription, tvOnboardingStepTitle);
    }
    // The id is resolved to a package:id/entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
