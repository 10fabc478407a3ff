/*
 * Inflates the layout identified by fragment_tabbed_laundry and collects seventeen of its
 * descendant views, plus the root CoordinatorLayout, into final fields so callers can use them
 * without their own lookups. Both inflate overloads end in bind. bind searches the view tree for
 * each required ID in a fixed order, stops at the first one that is absent, and throws a
 * NullPointerException naming it. Only when every lookup succeeds does it call the private
 * constructor. The built object holds no mutable state, and getRoot returns the same root that
 * bind received.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.melnemex.R;
import com.melnemex.core.resources.ui.customview.MaxHeightLinearLayout;

/**
 * Implements ViewBinding so generic callers can reach the root through getRoot without knowing
 * this concrete layout type.
 */
public final class FragmentTabbedLaundryBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to CoordinatorLayout; it is private and exposed only
   * through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is final and set only by the private constructor. bind reaches that
   * constructor only after every lookup returned non-null, so none of these fields is null after
   * construction.
   */
  @NonNull
  public final Button btnSummaryProceed;

  @NonNull
  public final FrameLayout cvSummaryFooter;

  @NonNull
  public final FrameLayout flEcommerceCart;

  @NonNull
  public final ImageButton ibSummaryClose;

  @NonNull
  public final ImageView ivEcommerceCart;

  @NonNull
  public final MaxHeightLinearLayout llSummaryBottomSheet;

  @NonNull
  public final RecyclerView rvSummaryProductList;

  @NonNull
  public final Toolbar tbLaundryMain;

  @NonNull
  public final TabLayout tlLaundryMain;

  @NonNull
  public final TextView tvEcommerceCartCounter;

  @NonNull
  public final TextView tvLaundryMainAddress;

  @NonNull
  public final TextView tvSummarySubtotalPrice;

  @NonNull
  public final TextView tvSummaryTitle;

  @NonNull
  public final View viewDraggableIndicator;

  @NonNull
  public final View viewSummaryShadow;

  @NonNull
  public final View viewTopSummaryProductListShadow;

  @NonNull
  public final FrameLayout vpLaundryMainPager;

  /**
   * Stores the references without any checks. Being private, it can only be called from bind,
   * which supplies non-null views in this exact parameter order.
   */
  private FragmentTabbedLaundryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSummaryProceed, @NonNull FrameLayout cvSummaryFooter,
      @NonNull FrameLayout flEcommerceCart, @NonNull ImageButton ibSummaryClose,
      @NonNull ImageView ivEcommerceCart, @NonNull MaxHeightLinearLayout llSummaryBottomSheet,
      @NonNull RecyclerView rvSummaryProductList, @NonNull Toolbar tbLaundryMain,
      @NonNull TabLayout tlLaundryMain, @NonNull TextView tvEcommerceCartCounter,
      @NonNull TextView tvLaundryMainAddress, @NonNull TextView tvSummarySubtotalPrice,
      @NonNull TextView tvSummaryTitle, @NonNull View viewDraggableIndicator,
      @NonNull View viewSummaryShadow, @NonNull View viewTopSummaryProductListShadow,
      @NonNull FrameLayout vpLaundryMainPager) {
    this.rootView = rootView;
    this.btnSummaryProceed = btnSummaryProceed;
    this.cvSummaryFooter = cvSummaryFooter;
    this.flEcommerceCart = flEcommerceCart;
    this.ibSummaryClose = ibSummaryClose;
    this.ivEcommerceCart = ivEcommerceCart;
    this.llSummaryBottomSheet = llSummaryBottomSheet;
    this.rvSummaryProductList = rvSummaryProductList;
    this.tbLaundryMain = tbLaundryMain;
    this.tlLaundryMain = tlLaundryMain;
    this.tvEcommerceCartCounter = tvEcommerceCartCounter;
    this.tvLaundryMainAddress = tvLaundryMainAddress;
    this.tvSummarySubtotalPrice = tvSummarySubtotalPrice;
    this.tvSummaryTitle = tvSummaryTitle;
    this.viewDraggableIndicator = viewDraggableIndicator;
    this.viewSummaryShadow = viewSummaryShadow;
    this.viewTopSummaryProductListShadow = viewTopSummaryProductListShadow;
    this.vpLaundryMainPager = vpLaundryMainPager;
  }

  /**
   * Narrows the return type from View to CoordinatorLayout so callers need no cast; the result is
   * the same instance bind received, not a copy.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no container to build root layout params from and
   * attaches nothing; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentTabbedLaundryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabbedLaundryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachment is always declined. This lets the inflater derive
    // layout params from the parent and leaves the actual attach to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_tabbed_laundry, parent, false);
    // attachToParent true requires a non-null parent; with a null parent, parent.addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the attach, so if a required view is missing the exception is thrown
    // while root is already a child of parent.
    return bind(root);
  }

  /**
   * Runs each lookup in declaration order against the views under rootView. Each typed local takes
   * the generic result of findChildViewById, so a view of another class under an ID throws
   * ClassCastException at that assignment instead of reaching the labeled break.
   */
  @NonNull
  public static FragmentTabbedLaundryBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block with id still holding the ID that failed, which skips the
    // remaining lookups and the constructor. A successful pass returns from inside the block, so
    // the code after it runs only on a miss.
    missingId: {
      id = com.eltetix.app.R.id.btnSummaryProceed;
      Button btnSummaryProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnSummaryProceed == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.cvSummaryFooter;
      // For example, if the button above was found but this ID is absent, the break below fires
      // with id equal to the cvSummaryFooter ID. The message then names only that entry, and views
      // declared after it are never searched.
      FrameLayout cvSummaryFooter = ViewBindings.findChildViewById(rootView, id);
      if (cvSummaryFooter == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.flEcommerceCart;
      FrameLayout flEcommerceCart = ViewBindings.findChildViewById(rootView, id);
      if (flEcommerceCart == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.ibSummaryClose;
      ImageButton ibSummaryClose = ViewBindings.findChildViewById(rootView, id);
      if (ibSummaryClose == null) {
        break missingId;
      }

      id = R.id.ivEcommerceCart;
      ImageView ivEcommerceCart = ViewBindings.findChildViewById(rootView, id);
      if (ivEcommerceCart == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.llSummaryBottomSheet;
      MaxHeightLinearLayout llSummaryBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llSummaryBottomSheet == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rvSummaryProductList;
      RecyclerView rvSummaryProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvSummaryProductList == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tbLaundryMain;
      Toolbar tbLaundryMain = ViewBindings.findChildViewById(rootView, id);
      if (tbLaundryMain == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tlLaundryMain;
      TabLayout tlLaundryMain = ViewBindings.findChildViewById(rootView, id);
      if (tlLaundryMain == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvEcommerceCartCounter;
      TextView tvEcommerceCartCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvEcommerceCartCounter == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvLaundryMainAddress;
      TextView tvLaundryMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvLaundryMainAddress == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvSummarySubtotalPrice;
      TextView tvSummarySubtotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSummarySubtotalPrice == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      TextView tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      id = R.id.viewDraggableIndicator;
      View viewDraggableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewDraggableIndicator == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.viewSummaryShadow;
      View viewSummaryShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewSummaryShadow == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.viewTopSummaryProductListShadow;
      View viewTopSummaryProductListShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSummaryProductListShadow == null) {
        break missingId;
      }

      id = R.id.vpLaundryMainPager;
      FrameLayout vpLaundryMainPager = ViewBindings.findChildViewById(rootView, id);
      if (vpLaundryMainPager == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Any other root type throws
      // ClassCastException here, even though every lookup succeeded.
      return new FragmentTabbedLaundryBinding((CoordinatorLayout) rootView, btnSummaryProceed,
          cvSummaryFooter, flEcommerceCart, ibSummaryClose, ivEcommerceCart, llSummaryBottomSheet,
          rvSummaryProductList, tbLaundryMain, tlLaundryMain, tvEcommerceCartCounter,
          tvLaundryMainAddress, tvSummarySubtotalPrice, tvSummaryTitle, viewDraggableIndicator,
          viewSummaryShadow, viewTopSummaryProductListShadow, vpLaundryMainPager);
    }
    // Turns the numeric ID into its package:type/entry resource name, for example one ending in
    // id/cvSummaryFooter, to make the message readable. An ID these resources do not know makes
    // getResourceName throw its own NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
