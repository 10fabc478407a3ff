/*
 * Binds the subscription-type detail layout to typed references for its root and eighteen child
 * views. Both inflate overloads load the layout resource and pass its root to bind, and bind can
 * also be called on a view that is already inflated. bind searches beneath the root for each view
 * in field order and calls the private constructor only when every one is present, so an instance
 * never has an unset field. The object holds nothing besides these final references, and getRoot
 * returns the top view that is to be displayed.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

/**
 * Every field is final and assigned once, so a binding stays tied to the single view tree it was
 * built from; inflating the layout again needs a new binding.
 */
public final class ActivitySubscriptionTypeDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSubscribe;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final LinearLayout faqsContainer;

  @NonNull
  public final TextView faqsTitle;

  @NonNull
  public final AppBarLayout headerConstraintLayout;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout llSpecialPrices;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout recyclerViewSubscriptionProducts;

  @NonNull
  public final TextView subscriptionTypeDescription;

  @NonNull
  public final TextView subscriptionTypePrice;

  @NonNull
  public final TextView subscriptionTypeTitle;

  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView titleHowItWorks;

  @NonNull
  public final TextView titleSubscriptionProducts;

  @NonNull
  public final TextView tvSpecialPricesInfo;

  @NonNull
  public final TextView tvSpecialPricesTitle;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null;
   * the constructor itself only stores the values.
   */
  private ActivitySubscriptionTypeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSubscribe, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull ConstraintLayout contentContainer, @NonNull LinearLayout faqsContainer,
      @NonNull TextView faqsTitle, @NonNull AppBarLayout headerConstraintLayout,
      @NonNull ImageView headerImage, @NonNull LinearLayout llSpecialPrices,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout recyclerViewSubscriptionProducts,
      @NonNull TextView subscriptionTypeDescription, @NonNull TextView subscriptionTypePrice,
      @NonNull TextView subscriptionTypeTitle, @NonNull Toolbar tb,
      @NonNull TextView titleHowItWorks, @NonNull TextView titleSubscriptionProducts,
      @NonNull TextView tvSpecialPricesInfo, @NonNull TextView tvSpecialPricesTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.faqsContainer = faqsContainer;
    this.faqsTitle = faqsTitle;
    this.headerConstraintLayout = headerConstraintLayout;
    this.headerImage = headerImage;
    this.llSpecialPrices = llSpecialPrices;
    this.progressBar = progressBar;
    this.recyclerViewSubscriptionProducts = recyclerViewSubscriptionProducts;
    this.subscriptionTypeDescription = subscriptionTypeDescription;
    this.subscriptionTypePrice = subscriptionTypePrice;
    this.subscriptionTypeTitle = subscriptionTypeTitle;
    this.tb = tb;
    this.titleHowItWorks = titleHowItWorks;
    this.titleSubscriptionProducts = titleSubscriptionProducts;
    this.tvSpecialPricesInfo = tvSpecialPricesInfo;
    this.tvSpecialPricesTitle = tvSpecialPricesTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscriptionTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself while still letting a
    // non-null parent supply layout parameters. As a result the returned value is the layout's own
    // root rather than the parent, which is what bind must search from and cast.
    View root = inflater.inflate(R.layout.activity_subscription_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionTypeDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block is the single failure exit. A null lookup breaks out to the error code
    // after the block, while finding every view reaches the return inside it.
    missingId: {
      id = com.eltetix.app.R.id.btnSubscribe;
      Button btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.contentContainer;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.faqsContainer;
      LinearLayout faqsContainer = ViewBindings.findChildViewById(rootView, id);
      if (faqsContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.faqsTitle;
      TextView faqsTitle = ViewBindings.findChildViewById(rootView, id);
      if (faqsTitle == null) {
        break missingId;
      }

      id = R.id.headerConstraintLayout;
      AppBarLayout headerConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerConstraintLayout == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.llSpecialPrices;
      LinearLayout llSpecialPrices = ViewBindings.findChildViewById(rootView, id);
      if (llSpecialPrices == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.recyclerViewSubscriptionProducts;
      LinearLayout recyclerViewSubscriptionProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSubscriptionProducts == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionTypeDescription;
      TextView subscriptionTypeDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypeDescription == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionTypePrice;
      TextView subscriptionTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypePrice == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionTypeTitle;
      TextView subscriptionTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTypeTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.titleHowItWorks;
      TextView titleHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (titleHowItWorks == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.titleSubscriptionProducts;
      TextView titleSubscriptionProducts = ViewBindings.findChildViewById(rootView, id);
      if (titleSubscriptionProducts == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSpecialPricesInfo;
      TextView tvSpecialPricesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPricesInfo == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSpecialPricesTitle;
      TextView tvSpecialPricesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialPricesTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null; the root is cast only at this
      // point, after the lookups.
      return new ActivitySubscriptionTypeDetailBinding((CoordinatorLayout) rootView, btnSubscribe,
          collapsingToolbarLayout, contentContainer, faqsContainer, faqsTitle,
          headerConstraintLayout, headerImage, llSpecialPrices, progressBar,
          recyclerViewSubscriptionProducts, subscriptionTypeDescription, subscriptionTypePrice,
          subscriptionTypeTitle, tb, titleHowItWorks, titleSubscriptionProducts, tvSpecialPricesInfo,
          tvSpecialPricesTitle);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message; if the ID is not a known resource, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps bind's @NonNull result. For example, if faqsTitle
    // is missing, the lookups stop at the fifth view and the views after it are never searched.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
