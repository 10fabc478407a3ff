/*
 * Binds the views of the customer subscription layout to typed final fields, so callers reach them
 * without repeated lookups. inflate builds the view tree from the layout resource and hands its
 * root to bind. bind looks up each required child by id in a fixed order, stops at the first one
 * missing and reports it by resource name; otherwise it passes every view to the private
 * constructor. The object holds nothing beyond these references, with the inflated
 * SwipeRefreshLayout as its root.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;

public final class FragmentCustomerSubscriptionBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns. bind also stores this same object in
   * swipeRefreshLayout, so both fields refer to one view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView arrowNextOrder;

  @NonNull
  public final Button btnNotificationError;

  /**
   * Declared as a TextView rather than a Button, so the bind lookup accepts any TextView subclass
   * under this id.
   */
  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView btnSubscriptionAditionalServicesTextView;

  @NonNull
  public final TextView btnSubscriptionViewFaqs;

  @NonNull
  public final CardView errorContainer;

  /**
   * Declared as a plain View rather than a Guideline, so Guideline-specific calls need a cast.
   * guidelineNextOrder is held the same way.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final View guidelineNextOrder;

  @NonNull
  public final ImageView icNotificationError;

  @NonNull
  public final ConstraintLayout nextOrderConstraint;

  @NonNull
  public final CardView nextOrderContainer;

  @NonNull
  public final TextView nextOrderStatusDeliveryDate;

  @NonNull
  public final TextView nextOrderStatusDeliveryTimeSlot;

  @NonNull
  public final TextView nextOrderStatusDeliveryTitle;

  @NonNull
  public final TextView nextOrderStatusDeliveryWeekday;

  @NonNull
  public final ImageView nextOrderStatusImage;

  @NonNull
  public final TextView nextOrderStatusPickupDate;

  @NonNull
  public final TextView nextOrderStatusPickupTimeSlot;

  @NonNull
  public final TextView nextOrderStatusPickupTitle;

  @NonNull
  public final TextView nextOrderStatusPickupWeekday;

  @NonNull
  public final TextView nextOrderTitle;

  /**
   * Unlike guideline and guidelineNextOrder, this field is typed as the ConstraintLayout Guideline
   * class, so the view found under its id must really be one.
   */
  @NonNull
  public final Guideline nextOrderVisitsSeparator;

  @NonNull
  public final TextView noConnectionDescription;

  @NonNull
  public final TextView noConnectionTitle;

  @NonNull
  public final Button orderGenerationErrorChooseAnotherTimeButton;

  @NonNull
  public final LinearLayout orderGenerationErrorLayout;

  @NonNull
  public final TextView orderGenerationErrorTextView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarLoadingNextOrder;

  @NonNull
  public final ConstraintLayout quotaConstraint;

  @NonNull
  public final CardView quotaContainer;

  @NonNull
  public final TextView quotaTitle;

  @NonNull
  public final TextView subscriptionCaducity;

  @NonNull
  public final TextView subscriptionPrice;

  @NonNull
  public final LinearLayout subscriptionProductsContainer;

  @NonNull
  public final TextView subscriptionTitle;

  /**
   * Holds the root itself rather than a nested child: bind casts rootView instead of searching for
   * this view.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout timeoutContainer;

  @NonNull
  public final TextView titleNotificationError;

  @NonNull
  public final TextView totalExtrasAmountTextView;

  @NonNull
  public final CardView totalExtrasContainer;

  /**
   * Private, so bind is the only way to obtain an instance. The constructor copies each view into
   * its field without checks and relies on bind having already rejected nulls.
   */
  private FragmentCustomerSubscriptionBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ImageView arrowNextOrder, @NonNull Button btnNotificationError,
      @NonNull TextView btnRetry, @NonNull TextView btnSubscriptionAditionalServicesTextView,
      @NonNull TextView btnSubscriptionViewFaqs, @NonNull CardView errorContainer,
      @NonNull View guideline, @NonNull View guidelineNextOrder,
      @NonNull ImageView icNotificationError, @NonNull ConstraintLayout nextOrderConstraint,
      @NonNull CardView nextOrderContainer, @NonNull TextView nextOrderStatusDeliveryDate,
      @NonNull TextView nextOrderStatusDeliveryTimeSlot,
      @NonNull TextView nextOrderStatusDeliveryTitle,
      @NonNull TextView nextOrderStatusDeliveryWeekday, @NonNull ImageView nextOrderStatusImage,
      @NonNull TextView nextOrderStatusPickupDate,
      @NonNull TextView nextOrderStatusPickupTimeSlot, @NonNull TextView nextOrderStatusPickupTitle,
      @NonNull TextView nextOrderStatusPickupWeekday, @NonNull TextView nextOrderTitle,
      @NonNull Guideline nextOrderVisitsSeparator, @NonNull TextView noConnectionDescription,
      @NonNull TextView noConnectionTitle,
      @NonNull Button orderGenerationErrorChooseAnotherTimeButton,
      @NonNull LinearLayout orderGenerationErrorLayout,
      @NonNull TextView orderGenerationErrorTextView, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarLoadingNextOrder,
      @NonNull ConstraintLayout quotaConstraint, @NonNull CardView quotaContainer,
      @NonNull TextView quotaTitle, @NonNull TextView subscriptionCaducity,
      @NonNull TextView subscriptionPrice,
      @NonNull LinearLayout subscriptionProductsContainer, @NonNull TextView subscriptionTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout timeoutContainer, @NonNull TextView titleNotificationError,
      @NonNull TextView totalExtrasAmountTextView, @NonNull CardView totalExtrasContainer) {
    this.rootView = rootView;
    this.arrowNextOrder = arrowNextOrder;
    this.btnNotificationError = btnNotificationError;
    this.btnRetry = btnRetry;
    this.btnSubscriptionAditionalServicesTextView = btnSubscriptionAditionalServicesTextView;
    this.btnSubscriptionViewFaqs = btnSubscriptionViewFaqs;
    this.errorContainer = errorContainer;
    this.guideline = guideline;
    this.guidelineNextOrder = guidelineNextOrder;
    this.icNotificationError = icNotificationError;
    this.nextOrderConstraint = nextOrderConstraint;
    this.nextOrderContainer = nextOrderContainer;
    this.nextOrderStatusDeliveryDate = nextOrderStatusDeliveryDate;
    this.nextOrderStatusDeliveryTimeSlot = nextOrderStatusDeliveryTimeSlot;
    this.nextOrderStatusDeliveryTitle = nextOrderStatusDeliveryTitle;
    this.nextOrderStatusDeliveryWeekday = nextOrderStatusDeliveryWeekday;
    this.nextOrderStatusImage = nextOrderStatusImage;
    this.nextOrderStatusPickupDate = nextOrderStatusPickupDate;
    this.nextOrderStatusPickupTimeSlot = nextOrderStatusPickupTimeSlot;
    this.nextOrderStatusPickupTitle = nextOrderStatusPickupTitle;
    this.nextOrderStatusPickupWeekday = nextOrderStatusPickupWeekday;
    this.nextOrderTitle = nextOrderTitle;
    this.nextOrderVisitsSeparator = nextOrderVisitsSeparator;
    this.noConnectionDescription = noConnectionDescription;
    this.noConnectionTitle = noConnectionTitle;
    this.orderGenerationErrorChooseAnotherTimeButton = orderGenerationErrorChooseAnotherTimeButton;
    this.orderGenerationErrorLayout = orderGenerationErrorLayout;
    this.orderGenerationErrorTextView = orderGenerationErrorTextView;
    this.progressBar = progressBar;
    this.progressBarLoadingNextOrder = progressBarLoadingNextOrder;
    this.quotaConstraint = quotaConstraint;
    this.quotaContainer = quotaContainer;
    this.quotaTitle = quotaTitle;
    this.subscriptionCaducity = subscriptionCaducity;
    this.subscriptionPrice = subscriptionPrice;
    this.subscriptionProductsContainer = subscriptionProductsContainer;
    this.subscriptionTitle = subscriptionTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.timeoutContainer = timeoutContainer;
    this.titleNotificationError = titleNotificationError;
    this.totalExtrasAmountTextView = totalExtrasAmountTextView;
    this.totalExtrasContainer = totalExtrasContainer;
  }

  /**
   * Narrows the ViewBinding return type to SwipeRefreshLayout, so SwipeRefreshLayout methods can
   * be called on the result without a cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentCustomerSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomerSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. A non-null parent only supplies layout params
    // for the root, and the inflater then returns the root view itself, which is what bind needs.
    // Attaching with true would instead return the parent.
    View root = inflater.inflate(R.layout.fragment_customer_subscription, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent the addView call
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomerSubscriptionBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the
    // lookup that failed, which the error message below turns into a name.
    int id;
    // Lookups are checked one by one, and a null result leaves the block at once with break
    // missingId, so later views are never searched. A binding is produced only when control
    // reaches the return at the end of the block.
    missingId: {
      // IDs here come partly from com.eltetix.app.R and partly from com.melnemex.R. A lookup
      // succeeds only if the constant equals the id the inflated layout assigned to that view.
      id = com.eltetix.app.R.id.arrowNextOrder;
      // findChildViewById searches the children of rootView for this id. Its generic result is
      // cast to the declared local type, so a view of another class under the id throws
      // ClassCastException instead of producing null and breaking out.
      ImageView arrowNextOrder = ViewBindings.findChildViewById(rootView, id);
      if (arrowNextOrder == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnNotificationError;
      Button btnNotificationError = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationError == null) {
        break missingId;
      }

      // Because the local is a TextView, a Button or any other TextView subclass under this id
      // passes the lookup.
      id = com.eltetix.app.R.id.btnRetry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnSubscriptionAditionalServicesTextView;
      TextView btnSubscriptionAditionalServicesTextView = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionAditionalServicesTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnSubscriptionViewFaqs;
      TextView btnSubscriptionViewFaqs = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscriptionViewFaqs == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.errorContainer;
      CardView errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      // This id resolves through com.melnemex.R, unlike most of its neighbours.
      id = R.id.guideline;
      // The local is typed as View, so any view class under this id is accepted.
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.guidelineNextOrder;
      View guidelineNextOrder = ViewBindings.findChildViewById(rootView, id);
      if (guidelineNextOrder == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.icNotificationError;
      ImageView icNotificationError = ViewBindings.findChildViewById(rootView, id);
      if (icNotificationError == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderConstraint;
      ConstraintLayout nextOrderConstraint = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderConstraint == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderContainer;
      CardView nextOrderContainer = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderStatusDeliveryDate;
      TextView nextOrderStatusDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderStatusDeliveryDate == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderStatusDeliveryTimeSlot;
      TextView nextOrderStatusDeliveryTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderStatusDeliveryTimeSlot == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderStatusDeliveryTitle;
      TextView nextOrderStatusDeliveryTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderStatusDeliveryTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderStatusDeliveryWeekday;
      TextView nextOrderStatusDeliveryWeekday = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderStatusDeliveryWeekday == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderStatusImage;
      ImageView nextOrderStatusImage = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderStatusImage == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderStatusPickupDate;
      TextView nextOrderStatusPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderStatusPickupDate == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderStatusPickupTimeSlot;
      TextView nextOrderStatusPickupTimeSlot = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderStatusPickupTimeSlot == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderStatusPickupTitle;
      TextView nextOrderStatusPickupTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderStatusPickupTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderStatusPickupWeekday;
      TextView nextOrderStatusPickupWeekday = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderStatusPickupWeekday == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.nextOrderTitle;
      TextView nextOrderTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderTitle == null) {
        break missingId;
      }

      // nextOrderVisitsSeparator, noConnectionDescription and noConnectionTitle all resolve
      // through com.melnemex.R.
      id = R.id.nextOrderVisitsSeparator;
      // Typed as Guideline, so here a view of another class under this id ends in a
      // ClassCastException rather than a missing-view error.
      Guideline nextOrderVisitsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (nextOrderVisitsSeparator == null) {
        break missingId;
      }

      id = R.id.noConnectionDescription;
      TextView noConnectionDescription = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionDescription == null) {
        break missingId;
      }

      id = R.id.noConnectionTitle;
      TextView noConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (noConnectionTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.orderGenerationErrorChooseAnotherTimeButton;
      Button orderGenerationErrorChooseAnotherTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (orderGenerationErrorChooseAnotherTimeButton == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.orderGenerationErrorLayout;
      LinearLayout orderGenerationErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderGenerationErrorLayout == null) {
        break missingId;
      }

      // Resolves through com.melnemex.R, while the surrounding error-layout ids use
      // com.eltetix.app.R.
      id = R.id.orderGenerationErrorTextView;
      TextView orderGenerationErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderGenerationErrorTextView == null) {
        break missingId;
      }

      // progressBar and progressBarLoadingNextOrder are separate views with separate ids, and bind
      // requires both of them.
      id = com.eltetix.app.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.progressBarLoadingNextOrder;
      ProgressBar progressBarLoadingNextOrder = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLoadingNextOrder == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.quotaConstraint;
      ConstraintLayout quotaConstraint = ViewBindings.findChildViewById(rootView, id);
      if (quotaConstraint == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.quotaContainer;
      CardView quotaContainer = ViewBindings.findChildViewById(rootView, id);
      if (quotaContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.quotaTitle;
      TextView quotaTitle = ViewBindings.findChildViewById(rootView, id);
      if (quotaTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionCaducity;
      TextView subscriptionCaducity = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionCaducity == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionPrice;
      TextView subscriptionPrice = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionPrice == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionProductsContainer;
      LinearLayout subscriptionProductsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionProductsContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionTitle;
      TextView subscriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      // The root is not searched as a child. It is cast directly, so a root that is not a
      // SwipeRefreshLayout throws ClassCastException here, but only after every earlier lookup has
      // succeeded.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = com.eltetix.app.R.id.timeoutContainer;
      ConstraintLayout timeoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeoutContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.titleNotificationError;
      TextView titleNotificationError = ViewBindings.findChildViewById(rootView, id);
      if (titleNotificationError == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.totalExtrasAmountTextView;
      TextView totalExtrasAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalExtrasAmountTextView == null) {
        break missingId;
      }

      // This is the last required lookup. Passing it means all 40 searched views were found, since
      // swipeRefreshLayout is taken from the root.
      id = com.eltetix.app.R.id.totalExtrasContainer;
      CardView totalExtrasContainer = ViewBindings.findChildViewById(rootView, id);
      if (totalExtrasContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and swipeRefreshLayout end
      // up as the same instance.
      return new FragmentCustomerSubscriptionBinding((SwipeRefreshLayout) rootView, arrowNextOrder,
          btnNotificationError, btnRetry, btnSubscriptionAditionalServicesTextView,
          btnSubscriptionViewFaqs, errorContainer, guideline, guidelineNextOrder,
          icNotificationError, nextOrderConstraint, nextOrderContainer, nextOrderStatusDeliveryDate,
          nextOrderStatusDeliveryTimeSlot, nextOrderStatusDeliveryTitle,
          nextOrderStatusDeliveryWeekday, nextOrderStatusImage, nextOrderStatusPickupDate,
          nextOrderStatusPickupTimeSlot, nextOrderStatusPickupTitle, nextOrderStatusPickupWeekday,
          nextOrderTitle, nextOrderVisitsSeparator, noConnectionDescription, noConnectionTitle,
          orderGenerationErrorChooseAnotherTimeButton, orderGenerationErrorLayout,
          orderGenerationErrorTextView, progressBar, progressBarLoadingNextOrder, quotaConstraint,
          quotaContainer, quotaTitle, subscriptionCaducity, subscriptionPrice,
          subscriptionProductsContainer, subscriptionTitle, swipeRefreshLayout, timeoutContainer,
          titleNotificationError, totalExtrasAmountTextView, totalExtrasContainer);
    }
    // Reached only through a break, with id holding the constant of the failed lookup.
    // getResourceName returns the package:type/entry form, so a missing btnRetry yields a message
    // ending in id/btnRetry after its package prefix. If no resource has that id, getResourceName
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is raised as a NullPointerException rather than a null return, so bind either
    // returns a complete binding or throws.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
