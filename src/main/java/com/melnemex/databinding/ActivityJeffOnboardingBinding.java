/*
 * Inflates or wraps activity_jeff_onboarding and exposes its Button, WormDotsIndicator, overlay
 * View and ViewPager. Both inflate overloads end in bind, which looks up the four children in
 * order. bind either returns a binding holding them with the ConstraintLayout root or throws,
 * naming the first missing ID.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melnemex.R;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class ActivityJeffOnboardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final WormDotsIndicator di;

  /**
   * Typed as plain View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View vOverlay;

  @NonNull
  public final ViewPager vp;

  private ActivityJeffOnboardingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull WormDotsIndicator di, @NonNull View vOverlay, @NonNull ViewPager vp) {
    this.rootView = rootView;
    this.btn = btn;
    this.di = di;
    this.vOverlay = vOverlay;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJeffOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJeffOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_jeff_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJeffOnboardingBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is btn, di, vOverlay, vp; the first null breaks out with id set to that view's
    // ID, so a layout lacking only vp reports vp.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.di;
      // The generic result is cast to the declared type on assignment, so a view with this ID that
      // is not a WormDotsIndicator throws ClassCastException rather than taking the missing-ID
      // path.
      WormDotsIndicator di = ViewBindings.findChildViewById(rootView, id);
      if (di == null) {
        break missingId;
      }

      id = R.id.vOverlay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      id = R.id.vp;
      ViewPager vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout.
      return new ActivityJeffOnboardingBinding((ConstraintLayout) rootView, btn, di, vOverlay, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
