/*
 * Wraps the onboarding step-three layout, which has a ConstraintLayout root, in a typed holder for
 * its message and title TextViews. inflate builds the tree and delegates to bind. bind looks up
 * both views, in field order, below the root. It returns the holder only when both are found, and
 * otherwise throws with the resource name of the first one missing.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentPageOnboardingStep3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  private FragmentPageOnboardingStep3Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageOnboardingStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageOnboardingStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there. Attaching happens only
    // through the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_onboarding_step_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageOnboardingStep3Binding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw. id is always
    // assigned before any break, so it is definitely set there.
    missingId: {
      TextView tvMessage = ViewBindings.findChildViewById(rootView, R.id.tvMessage);
      if (tvMessage == null) {
        id = R.id.tvMessage;
        break missingId;
      }

      // Checked only after tvMessage succeeds. If the message view exists but the title does not,
      // id becomes the title id and the error names tvTitle.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.melnemex.relax.R.id.tvTitle);
      if (tvTitle == null) {
        id = com.melnemex.relax.R.id.tvTitle;
        break missingId;
      }

      // Reached only when both lookups succeed. A root that is not a ConstraintLayout fails here
      // with a ClassCastException, not the missing-view error.
      return new FragmentPageOnboardingStep3Binding((ConstraintLayout) rootView, tvMessage, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
