/*
 * Binds the checkout payment layout to typed fields, either by inflating the layout and passing
 * its top view to bind, or by calling bind directly on a view inflated elsewhere. bind looks up
 * each required child by ID in a fixed order and records the ID about to be searched. It stops at
 * the first child not found and throws a NullPointerException naming that resource. Six children
 * are included cell layouts, which are wrapped in their own binding classes before being stored.
 * The constructor is private and is called only after every lookup succeeds, so an instance built
 * through bind holds no null view.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.ds.organism.RecommendationCardList;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;
import com.eltetix.ui.components.timetablePicker.VisitsDisplayComponent;

/**
 * A view binding for the layout file R.layout.fragment_checkout_payment.
 */
public final class FragmentCheckoutPaymentBinding implements ViewBinding {
  /** The root view of this binding. */
  @NonNull
  private final ConstraintLayout rootView_;

  /** R.id.btnBackCart */
  @NonNull
  public final TextView btnBackCart;

  /** R.id.btnPayment */
  @NonNull
  public final Button btnPayment;

  /** R.id.btnPaymentContainer */
  @NonNull
  public final ConstraintLayout btnPaymentContainer;

  /** R.id.btnPaymentProgress */
  @NonNull
  public final ProgressBar btnPaymentProgress;

  /** R.id.checkoutCashContainer */
  @NonNull
  public final CellCashInfoBinding checkoutCashContainer;

  /** R.id.checkoutCommentsContainer */
  @NonNull
  public final CellCommentsBinding checkoutCommentsContainer;

  /** R.id.checkoutCouponContainer */
  @NonNull
  public final CellCouponCheckoutBinding checkoutCouponContainer;

  /** R.id.checkoutPaymentContainer */
  @NonNull
  public final CellPayMethodBinding checkoutPaymentContainer;

  /** R.id.devolutionContainer */
  @NonNull
  public final CellOrderDeliveryBinding devolutionContainer;

  /** R.id.fragmentTaxesDetail */
  @NonNull
  public final FragmentContainerView fragmentTaxesDetail;

  /** R.id.freetrialContainer */
  @NonNull
  public final CellFreetrialBinding freetrialContainer;

  /** R.id.imageView4 */
  @NonNull
  public final ImageView imageView4;

  /** R.id.infosubscriptionTextView */
  @NonNull
  public final TextView infosubscriptionTextView;

  /** R.id.layoutDelivery */
  @NonNull
  public final ConstraintLayout layoutDelivery;

  /** R.id.layoutRecommendations */
  @NonNull
  public final ConstraintLayout layoutRecommendations;

  /** R.id.llCheckoutTotal */
  @NonNull
  public final LinearLayout llCheckoutTotal;

  /** R.id.oneclickPriceLegend */
  @NonNull
  public final TextView oneclickPriceLegend;

  /** R.id.orderOneclickInfoContainer */
  @NonNull
  public final ConstraintLayout orderOneclickInfoContainer;

  /** R.id.productContainer */
  @NonNull
  public final LinearLayout productContainer;

  /** R.id.productsContainer */
  @NonNull
  public final LinearLayout productsContainer;

  /** R.id.progressBar */
  @NonNull
  public final ProgressBar progressBar;

  /** R.id.progressBarSubscriptionTypeData */
  @NonNull
  public final ProgressBar progressBarSubscriptionTypeData;

  /** R.id.progressBarSubscriptionTypeProductsData */
  @NonNull
  public final ProgressBar progressBarSubscriptionTypeProductsData;

  /** R.id.purchaseContentContainer */
  @NonNull
  public final ConstraintLayout purchaseContentContainer;

  /** R.id.rootView */
  @NonNull
  public final ConstraintLayout rootView;

  /** R.id.rvRecommendationCards */
  @NonNull
  public final RecommendationCardList rvRecommendationCards;

  /** R.id.scrollView */
  @NonNull
  public final NestedScrollView scrollView;

  /** R.id.subscriptionProductsDetailContainer */
  @NonNull
  public final ConstraintLayout subscriptionProductsDetailContainer;

  /** R.id.suscriptionTitle */
  @NonNull
  public final TextView suscriptionTitle;

  /** R.id.tb */
  @NonNull
  public final Toolbar tb;

  /** R.id.textPriceProducts */
  @NonNull
  public final TextView textPriceProducts;

  /** R.id.textView4 */
  @NonNull
  public final TextView textView4;

  /** R.id.tvCheckoutTotal */
  @NonNull
  public final TextView tvCheckoutTotal;

  /** R.id.tvHomeService */
  @NonNull
  public final TextView tvHomeService;

  /** R.id.tvPaymentDetails */
  @NonNull
  public final TextView tvPaymentDetails;

  /** R.id.tvRecommendationCards */
  @NonNull
  public final TextView tvRecommendationCards;

  /** R.id.validDateTextView */
  @NonNull
  public final TextView validDateTextView;

  /** R.id.visitsDisplayComponent */
  @NonNull
  public final VisitsDisplayComponent visitsDisplayComponent;

  /**
   * Stores the references without checks, so callers rely on bind having verified them. The
   * parameter rootView_ is the top-level view that getRoot returns, while the parameter rootView
   * is a descendant with ID R.id.rootView. Both are ConstraintLayout, so swapping them at the call
   * site would still compile.
   */
  private FragmentCheckoutPaymentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView btnBackCart, @NonNull Button btnPayment,
      @NonNull ConstraintLayout btnPaymentContainer, @NonNull ProgressBar btnPaymentProgress,
      @NonNull CellCashInfoBinding checkoutCashContainer,
      @NonNull CellCommentsBinding checkoutCommentsContainer,
      @NonNull CellCouponCheckoutBinding checkoutCouponContainer,
      @NonNull CellPayMethodBinding checkoutPaymentContainer,
      @NonNull CellOrderDeliveryBinding devolutionContainer,
      @NonNull FragmentContainerView fragmentTaxesDetail,
      @NonNull CellFreetrialBinding freetrialContainer, @NonNull ImageView imageView4,
      @NonNull TextView infosubscriptionTextView, @NonNull ConstraintLayout layoutDelivery,
      @NonNull ConstraintLayout layoutRecommendations, @NonNull LinearLayout llCheckoutTotal,
      @NonNull TextView oneclickPriceLegend, @NonNull ConstraintLayout orderOneclickInfoContainer,
      @NonNull LinearLayout productContainer, @NonNull LinearLayout productsContainer,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarSubscriptionTypeData,
      @NonNull ProgressBar progressBarSubscriptionTypeProductsData,
      @NonNull ConstraintLayout purchaseContentContainer, @NonNull ConstraintLayout rootView,
      @NonNull RecommendationCardList rvRecommendationCards, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout subscriptionProductsDetailContainer,
      @NonNull TextView suscriptionTitle, @NonNull Toolbar tb, @NonNull TextView textPriceProducts,
      @NonNull TextView textView4, @NonNull TextView tvCheckoutTotal,
      @NonNull TextView tvHomeService, @NonNull TextView tvPaymentDetails,
      @NonNull TextView tvRecommendationCards, @NonNull TextView validDateTextView,
      @NonNull VisitsDisplayComponent visitsDisplayComponent) {
    // rootView_ holds the top view that was passed to bind, cast to ConstraintLayout; every other
    // field refers to something found beneath it.
    this.rootView_ = rootView_;
    this.btnBackCart = btnBackCart;
    this.btnPayment = btnPayment;
    this.btnPaymentContainer = btnPaymentContainer;
    this.btnPaymentProgress = btnPaymentProgress;
    this.checkoutCashContainer = checkoutCashContainer;
    this.checkoutCommentsContainer = checkoutCommentsContainer;
    this.checkoutCouponContainer = checkoutCouponContainer;
    this.checkoutPaymentContainer = checkoutPaymentContainer;
    this.devolutionContainer = devolutionContainer;
    this.fragmentTaxesDetail = fragmentTaxesDetail;
    this.freetrialContainer = freetrialContainer;
    this.imageView4 = imageView4;
    this.infosubscriptionTextView = infosubscriptionTextView;
    this.layoutDelivery = layoutDelivery;
    this.layoutRecommendations = layoutRecommendations;
    this.llCheckoutTotal = llCheckoutTotal;
    this.oneclickPriceLegend = oneclickPriceLegend;
    this.orderOneclickInfoContainer = orderOneclickInfoContainer;
    this.productContainer = productContainer;
    this.productsContainer = productsContainer;
    this.progressBar = progressBar;
    this.progressBarSubscriptionTypeData = progressBarSubscriptionTypeData;
    this.progressBarSubscriptionTypeProductsData = progressBarSubscriptionTypeProductsData;
    this.purchaseContentContainer = purchaseContentContainer;
    // This public field is not the binding root: it is the inner child whose ID is R.id.rootView,
    // located by bind's search below the top view.
    this.rootView = rootView;
    this.rvRecommendationCards = rvRecommendationCards;
    this.scrollView = scrollView;
    this.subscriptionProductsDetailContainer = subscriptionProductsDetailContainer;
    this.suscriptionTitle = suscriptionTitle;
    this.tb = tb;
    this.textPriceProducts = textPriceProducts;
    this.textView4 = textView4;
    this.tvCheckoutTotal = tvCheckoutTotal;
    this.tvHomeService = tvHomeService;
    this.tvPaymentDetails = tvPaymentDetails;
    this.tvRecommendationCards = tvRecommendationCards;
    this.validDateTextView = validDateTextView;
    this.visitsDisplayComponent = visitsDisplayComponent;
  }

  /**
   * Returns the top view from inflate or bind, not the public rootView field, which only refers to
   * the inner layout carrying that ID.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates a new view and binds all the views to fields.
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @return The newly created binding instance.
   */
  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the inflated view has no parent, and the caller is
    // responsible for adding it somewhere later.
    return FragmentCheckoutPaymentBinding.inflate(inflater, null, false);
  }

  /**
   * Inflates a new view and binds all the views to fields.
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout.
   * @param parent The parent view that this binding should be attached to.
   * @param attachToParent Whether the new view should be attached to the parent.
   * @return The newly created binding instance.
   */
  @NonNull
  public static FragmentCheckoutPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, even when attachToParent is true. With true,
    // LayoutInflater.inflate would return the parent instead of the inflated layout, and bind
    // needs the layout's own top view. Passing parent still lets the root's layout params be built
    // for that parent's type.
    View root = inflater.inflate(R.layout.fragment_checkout_payment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The view is added before binding, so if bind throws afterwards, the
    // view stays added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every lookup and throws if the inflated layout lacks any required ID.
    return FragmentCheckoutPaymentBinding.bind(root);
  }

  /**
   * Binds the given <code>View</code> to a new instance of
   * <code>FragmentCheckoutPaymentBinding</code>.
   * @param rootView The root view of the inflated layout. Must not be <code>null</code>.
   * @return The newly created view binding instance.
   * @throws NullPointerException if <code>rootView</code> is <code>null</code> or a required
   * view is missing.
   */
  @NonNull
  public static FragmentCheckoutPaymentBinding bind(@NonNull View rootView) {
    // id is assigned before each search, so after any break it holds exactly the ID of the view
    // that was not found.
    int id;
    // Each failed lookup breaks to the throw after this labeled block, and only the full success
    // path returns from inside it. The code after the block therefore runs only on failure.
    missingId: {
      // Many IDs here come from R classes of other packages rather than this module's R. All of
      // them are plain int resource IDs, and the search compares only that int value, whichever
      // class declares it.
      id = com.eltetix.app.R.id.btnBackCart;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // the first match. The result is cast to the declared type, so a view with this ID but a
      // different class throws ClassCastException here instead of yielding null.
      TextView btnBackCart = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.btnBackCart);
      if (btnBackCart == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnPayment;
      Button btnPayment = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.btnPayment);
      if (btnPayment == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnPaymentContainer;
      ConstraintLayout btnPaymentContainer = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.btnPaymentContainer);
      if (btnPaymentContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.btnPaymentProgress;
      ProgressBar btnPaymentProgress = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.btnPaymentProgress);
      if (btnPaymentProgress == null) {
        break missingId;
      }

      // An included cell is first found as a plain View, because only the ID of its root is
      // searched; the null check covers a missing include.
      id = R.id.checkoutCashContainer;
      View checkoutCashContainer = ViewBindings.findChildViewById(rootView, R.id.checkoutCashContainer);
      if (checkoutCashContainer == null) {
        break missingId;
      }
      // The found view is passed to the cell's own bind, and the constructor stores the resulting
      // binding, not the raw view. The same find-then-bind pair repeats for the comments, coupon,
      // payment method, devolution and free-trial cells.
      CellCashInfoBinding binding_checkoutCashContainer = CellCashInfoBinding.bind(checkoutCashContainer);

      id = R.id.checkoutCommentsContainer;
      View checkoutCommentsContainer = ViewBindings.findChildViewById(rootView, R.id.checkoutCommentsContainer);
      if (checkoutCommentsContainer == null) {
        break missingId;
      }
      CellCommentsBinding binding_checkoutCommentsContainer = CellCommentsBinding.bind(checkoutCommentsContainer);

      id = R.id.checkoutCouponContainer;
      View checkoutCouponContainer = ViewBindings.findChildViewById(rootView, R.id.checkoutCouponContainer);
      if (checkoutCouponContainer == null) {
        break missingId;
      }
      CellCouponCheckoutBinding binding_checkoutCouponContainer = CellCouponCheckoutBinding.bind(checkoutCouponContainer);

      id = R.id.checkoutPaymentContainer;
      View checkoutPaymentContainer = ViewBindings.findChildViewById(rootView, R.id.checkoutPaymentContainer);
      if (checkoutPaymentContainer == null) {
        break missingId;
      }
      CellPayMethodBinding binding_checkoutPaymentContainer = CellPayMethodBinding.bind(checkoutPaymentContainer);

      id = R.id.devolutionContainer;
      View devolutionContainer = ViewBindings.findChildViewById(rootView, R.id.devolutionContainer);
      if (devolutionContainer == null) {
        break missingId;
      }
      CellOrderDeliveryBinding binding_devolutionContainer = CellOrderDeliveryBinding.bind(devolutionContainer);

      // The FragmentContainerView is located like any other view; nothing here touches the
      // fragment it may host.
      id = com.eltetix.app.R.id.fragmentTaxesDetail;
      FragmentContainerView fragmentTaxesDetail = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.fragmentTaxesDetail);
      if (fragmentTaxesDetail == null) {
        break missingId;
      }

      // This cell's root ID comes from another package's R class, but it is still wrapped by
      // CellFreetrialBinding like the other included cells.
      id = com.eltetix.app.R.id.freetrialContainer;
      View freetrialContainer = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.freetrialContainer);
      if (freetrialContainer == null) {
        break missingId;
      }
      CellFreetrialBinding binding_freetrialContainer = CellFreetrialBinding.bind(freetrialContainer);

      // Lookups run in alphabetical order of field names, so the earliest missing name is the one
      // reported. For example, if both imageView4 and tvHomeService are absent, the exception
      // names imageView4.
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, R.id.imageView4);
      if (imageView4 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.infosubscriptionTextView;
      TextView infosubscriptionTextView = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.infosubscriptionTextView);
      if (infosubscriptionTextView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.layoutDelivery;
      ConstraintLayout layoutDelivery = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.layoutDelivery);
      if (layoutDelivery == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.layoutRecommendations;
      ConstraintLayout layoutRecommendations = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.layoutRecommendations);
      if (layoutRecommendations == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.llCheckoutTotal;
      LinearLayout llCheckoutTotal = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.llCheckoutTotal);
      if (llCheckoutTotal == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.oneclickPriceLegend;
      TextView oneclickPriceLegend = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.oneclickPriceLegend);
      if (oneclickPriceLegend == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.orderOneclickInfoContainer;
      ConstraintLayout orderOneclickInfoContainer = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.orderOneclickInfoContainer);
      if (orderOneclickInfoContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.productContainer;
      LinearLayout productContainer = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.productContainer);
      if (productContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.productsContainer;
      LinearLayout productsContainer = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.productsContainer);
      if (productsContainer == null) {
        break missingId;
      }

      // Each of the three progress bars is required; a layout variant without any one of them
      // aborts the whole bind, just like a missing content view.
      id = com.eltetix.app.R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.progressBar);
      if (progressBar == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.progressBarSubscriptionTypeData;
      ProgressBar progressBarSubscriptionTypeData = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.progressBarSubscriptionTypeData);
      if (progressBarSubscriptionTypeData == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.progressBarSubscriptionTypeProductsData;
      ProgressBar progressBarSubscriptionTypeProductsData = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.progressBarSubscriptionTypeProductsData);
      if (progressBarSubscriptionTypeProductsData == null) {
        break missingId;
      }

      id = R.id.purchaseContentContainer;
      ConstraintLayout purchaseContentContainer = ViewBindings.findChildViewById(rootView, R.id.purchaseContentContainer);
      if (purchaseContentContainer == null) {
        break missingId;
      }

      // Because the search skips the top view, this succeeds only if the layout contains an inner
      // ConstraintLayout with ID R.id.rootView, which is a different object from the one getRoot
      // returns. The local is named rootView_ but fills the constructor's rootView parameter.
      id = R.id.rootView;
      ConstraintLayout rootView_ = ViewBindings.findChildViewById(rootView, R.id.rootView);
      if (rootView_ == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.rvRecommendationCards;
      RecommendationCardList rvRecommendationCards = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.rvRecommendationCards);
      if (rvRecommendationCards == null) {
        break missingId;
      }

      // The scrollView ID is taken from a library's R class; only its int value matters to the
      // search, so the layout must use that same ID.
      id = com.facebook.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, com.facebook.R.id.scrollView);
      if (scrollView == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.subscriptionProductsDetailContainer;
      ConstraintLayout subscriptionProductsDetailContainer = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.subscriptionProductsDetailContainer);
      if (subscriptionProductsDetailContainer == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.suscriptionTitle;
      TextView suscriptionTitle = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.suscriptionTitle);
      if (suscriptionTitle == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tb;
      Toolbar tb = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.tb);
      if (tb == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.textPriceProducts;
      TextView textPriceProducts = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.textPriceProducts);
      if (textPriceProducts == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, R.id.textView4);
      if (textView4 == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.tvCheckoutTotal;
      TextView tvCheckoutTotal = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.tvCheckoutTotal);
      if (tvCheckoutTotal == null) {
        break missingId;
      }

      id = R.id.tvHomeService;
      TextView tvHomeService = ViewBindings.findChildViewById(rootView, R.id.tvHomeService);
      if (tvHomeService == null) {
        break missingId;
      }

      id = R.id.tvPaymentDetails;
      TextView tvPaymentDetails = ViewBindings.findChildViewById(rootView, R.id.tvPaymentDetails);
      if (tvPaymentDetails == null) {
        break missingId;
      }

      // tvRecommendationCards and rvRecommendationCards are separate views with separate IDs, and
      // both must be present.
      id = R.id.tvRecommendationCards;
      TextView tvRecommendationCards = ViewBindings.findChildViewById(rootView, R.id.tvRecommendationCards);
      if (tvRecommendationCards == null) {
        break missingId;
      }

      id = com.eltetix.app.R.id.validDateTextView;
      TextView validDateTextView = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.validDateTextView);
      if (validDateTextView == null) {
        break missingId;
      }

      // This is the last required lookup; passing this check means every ID resolved.
      id = com.eltetix.app.R.id.visitsDisplayComponent;
      VisitsDisplayComponent visitsDisplayComponent = ViewBindings.findChildViewById(rootView, com.eltetix.app.R.id.visitsDisplayComponent);
      if (visitsDisplayComponent == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. The top view is cast to
      // ConstraintLayout only here, so calling bind on a view of another class throws
      // ClassCastException after all lookups have passed. The binding_ wrappers replace the raw
      // included views.
      return new FragmentCheckoutPaymentBinding((ConstraintLayout) rootView, btnBackCart, btnPayment,
          btnPaymentContainer, btnPaymentProgress, binding_checkoutCashContainer,
          binding_checkoutCommentsContainer, binding_checkoutCouponContainer,
          binding_checkoutPaymentContainer, binding_devolutionContainer, fragmentTaxesDetail,
          binding_freetrialContainer, imageView4, infosubscriptionTextView, layoutDelivery,
          layoutRecommendations, llCheckoutTotal, oneclickPriceLegend, orderOneclickInfoContainer,
          productContainer, productsContainer, progressBar, progressBarSubscriptionTypeData,
          progressBarSubscriptionTypeProductsData, purchaseContentContainer, rootView_,
          rvRecommendationCards, scrollView, subscriptionProductsDetailContainer, suscriptionTitle,
          tb, textPriceProducts, textView4, tvCheckoutTotal, tvHomeService, tvPaymentDetails,
          tvRecommendationCards, validDateTextView, visitsDisplayComponent);
    }
    // Converts the failing int ID into its full resource name of the form package:id/entry, for
    // example ending in id/btnPayment when the payment button is absent. getResourceName throws
    // Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message ends with the resource
    // name resolved above, which lets a caller see which ID was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
