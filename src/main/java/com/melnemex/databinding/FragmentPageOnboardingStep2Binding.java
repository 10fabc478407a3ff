/*
 * Wraps the inflated onboarding step-two layout, whose root is a ConstraintLayout, in a typed
 * holder for its one title TextView. Both inflate overloads build the view tree and pass it to
 * bind. bind finds the title among the root's descendants and throws, naming the missing id, if it
 * is absent.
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

public final class FragmentPageOnboardingStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances only come from bind, which has already confirmed the title view is
   * non-null.
   */
  private FragmentPageOnboardingStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPageOnboardingStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPageOnboardingStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root against it, while false
    // defers attaching to the explicit addView below. Because of that call, attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_page_onboarding_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPageOnboardingStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title id comes from com.melnemex.relax.R, while the layout id above comes from
      // com.melnemex.R.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, com.melnemex.relax.R.id.tvTitle);
      if (tvTitle == null) {
        id = com.melnemex.relax.R.id.tvTitle;
        break missingId;
      }

      return new FragmentPageOnboardingStep2Binding((ConstraintLayout) rootView, tvTitle);
    }
    // getResourceName turns the raw int id into its full package:type/name form, so the message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
