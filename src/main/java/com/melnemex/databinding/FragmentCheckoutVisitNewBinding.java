/*
 * Holds typed references to the seven views of the fragment_checkout_visit_new layout, whose root
 * is a CoordinatorLayout. inflate turns the layout resource into a view tree and passes its root
 * to bind. bind checks each id under that root and either builds an instance through the private
 * constructor or throws, naming the first missing id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melnemex.R;

public final class FragmentCheckoutVisitNewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSummaryProceed;

  @NonNull
  public final FrameLayout cvSummaryFooter;

  /**
   * This Toolbar is the AndroidX AppCompat one, unlike the app's own Toolbar class used by
   * FragmentCheckoutVisitBinding.
   */
  @NonNull
  public final Toolbar tbCheckoutVisit;

  @NonNull
  public final TabLayout tlCheckoutVisit;

  @NonNull
  public final TextView tvCheckoutVisitTitle;

  @NonNull
  public final TextView tvSummarySubtotalPrice;

  /**
   * Typed only as View, so callers get just the base View methods, and the layout may declare any
   * view class under this id.
   */
  @NonNull
  public final View viewSummaryShadow;

  /**
   * Private, so every instance comes through bind with all fields already checked to be non-null.
   */
  private FragmentCheckoutVisitNewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSummaryProceed, @NonNull FrameLayout cvSummaryFooter,
      @NonNull Toolbar tbCheckoutVisit, @NonNull TabLayout tlCheckoutVisit,
      @NonNull TextView tvCheckoutVisitTitle, @NonNull TextView tvSummarySubtotalPrice,
      @NonNull View viewSummaryShadow) {
    this.rootView = rootView;
    this.btnSummaryProceed = btnSummaryProceed;
    this.cvSummaryFooter = cvSummaryFooter;
    this.tbCheckoutVisit = tbCheckoutVisit;
    this.tlCheckoutVisit = tlCheckoutVisit;
    this.tvCheckoutVisitTitle = tvCheckoutVisitTitle;
    this.tvSummarySubtotalPrice = tvSummarySubtotalPrice;
    this.viewSummaryShadow = viewSummaryShadow;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCheckoutVisitNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutVisitNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand only when attachToParent is true, which requires a
    // non-null parent; bind runs after that attach.
    View root = inflater.inflate(R.layout.fragment_checkout_visit_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutVisitNewBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      // id is set before each search, so a break leaves it holding the id of the view that could
      // not be found.
      id = R.id.btnSummaryProceed;
      Button btnSummaryProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnSummaryProceed == null) {
        break missingId;
      }

      id = R.id.cvSummaryFooter;
      FrameLayout cvSummaryFooter = ViewBindings.findChildViewById(rootView, id);
      if (cvSummaryFooter == null) {
        break missingId;
      }

      id = R.id.tbCheckoutVisit;
      Toolbar tbCheckoutVisit = ViewBindings.findChildViewById(rootView, id);
      if (tbCheckoutVisit == null) {
        break missingId;
      }

      id = R.id.tlCheckoutVisit;
      TabLayout tlCheckoutVisit = ViewBindings.findChildViewById(rootView, id);
      if (tlCheckoutVisit == null) {
        break missingId;
      }

      id = R.id.tvCheckoutVisitTitle;
      TextView tvCheckoutVisitTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckoutVisitTitle == null) {
        break missingId;
      }

      id = R.id.tvSummarySubtotalPrice;
      TextView tvSummarySubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarySubtotalPrice == null) {
        break missingId;
      }

      id = R.id.viewSummaryShadow;
      View viewSummaryShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewSummaryShadow == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a CoordinatorLayout, or
      // this cast throws ClassCastException.
      return new FragmentCheckoutVisitNewBinding((CoordinatorLayout) rootView, btnSummaryProceed,
          cvSummaryFooter, tbCheckoutVisit, tlCheckoutVisit, tvCheckoutVisitTitle,
          tvSummarySubtotalPrice, viewSummaryShadow);
    }
    // For a missing btnSummaryProceed, id still holds R.id.btnSummaryProceed here, and the message
    // ends with id/btnSummaryProceed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
