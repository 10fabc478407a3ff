/*
 * Binds the newer checkout-visit content layout: a ConstraintLayout root holding a Banner and a
 * ViewPager2. Inflation always goes through bind, which requires both children and, if either is
 * missing, throws naming the first absent id.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melnemex.R;
import com.melnemex.core.resources.dsm.banner.Banner;

public final class LayoutCheckoutVisitContentNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerCheckoutVisitOnlyDelivery;

  /**
   * Holds the pager reference only; no adapter is set in this class.
   */
  @NonNull
  public final ViewPager2 flCheckoutVisitFragmentContainer;

  private LayoutCheckoutVisitContentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerCheckoutVisitOnlyDelivery,
      @NonNull ViewPager2 flCheckoutVisitFragmentContainer) {
    this.rootView = rootView;
    this.bannerCheckoutVisitOnlyDelivery = bannerCheckoutVisitOnlyDelivery;
    this.flCheckoutVisitFragmentContainer = flCheckoutVisitFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckoutVisitContentNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckoutVisitContentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout's root, which is what bind
    // later casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.layout_checkout_visit_content_new, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckoutVisitContentNewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id.
    int id;
    missingId: {
      // The lookup's generic result is cast to Banner, so a different view type under this id
      // throws ClassCastException rather than being reported as a missing view.
      id = com.eltetix.app.R.id.bannerCheckoutVisitOnlyDelivery;
      Banner bannerCheckoutVisitOnlyDelivery = ViewBindings.findChildViewById(rootView, id);
      if (bannerCheckoutVisitOnlyDelivery == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.flCheckoutVisitFragmentContainer;
      ViewPager2 flCheckoutVisitFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (flCheckoutVisitFragmentContainer == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root that is not a ConstraintLayout
      // passes the child checks and then fails at this cast.
      return new LayoutCheckoutVisitContentNewBinding((ConstraintLayout) rootView,
          bannerCheckoutVisitOnlyDelivery, flCheckoutVisitFragmentContainer);
    }
    // Example: with the banner present and the pager absent, id holds
    // flCheckoutVisitFragmentContainer's constant, and that resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
