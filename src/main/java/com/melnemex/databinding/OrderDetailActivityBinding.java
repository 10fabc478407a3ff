/*
 * Binds every child view of the order_detail_activity layout to a typed final field, so callers
 * reach each view without repeated id lookups. Control runs from the one-argument inflate to the
 * three-argument inflate, which inflates the layout, attaches it to a parent if asked, and passes
 * the root to bind. bind looks up each required id under the root in turn and wraps the views
 * found for logisticCostInfo and orderMinAmount in OrderDetailItemCellBinding. It calls the
 * private constructor only after every lookup succeeds; the first id not found ends the lookups
 * and becomes a NullPointerException that names that resource. The root must be a RelativeLayout,
 * because bind casts it before building the instance.
 */
package com.melnemex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnemex.R;
import com.melnemex.core.resources.dsm.banner.BannerWithButton;
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar;

/**
 * Implements ViewBinding, so generic code can get the inflated root through getRoot. Its only path
 * to an instance is bind, so an instance exists only when all its views were found.
 */
public final class OrderDetailActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is the same object bind received, narrowed to
   * RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * BannerWithButton is a project type from the core resources module. The binding only stores the
   * reference and calls nothing on it.
   */
  @NonNull
  public final BannerWithButton bannerOrderDetail;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnChangePickupDelivery;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final LinearLayout cancelOrderInfoLayout;

  @NonNull
  public final LinearLayout changeOrderInfoLayout;

  @NonNull
  public final TextView changeOrderInfoTextView;

  @NonNull
  public final LinearLayout containerProviderOpenings;

  /**
   * Only the container view is bound. No fragment inside it is created or referenced by this
   * binding.
   */
  @NonNull
  public final FragmentContainerView fragmentTaxesDetail;

  /**
   * Holds a nested binding rather than a view. bind finds the view with id logisticCostInfo and
   * passes it to OrderDetailItemCellBinding.bind, so the views inside that cell are reached
   * through this object.
   */
  @NonNull
  public final OrderDetailItemCellBinding logisticCostInfo;

  @NonNull
  public final LinearLayout orderAddedProductListLayout;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderCouponLabel;

  @NonNull
  public final RelativeLayout orderCouponLayout;

  @NonNull
  public final TextView orderCouponName;

  @NonNull
  public final TextView orderCouponValue;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderDeliveryAddress;

  @NonNull
  public final ImageView orderDeliveryAddressImageView;

  @NonNull
  public final ConstraintLayout orderDeliveryAddressLayout;

  @NonNull
  public final TextView orderDeliveryDate;

  @NonNull
  public final TextView orderDeliveryDelayed;

  @NonNull
  public final TextView orderDeliveryHour;

  @NonNull
  public final TextView orderDeliverySubtitleTextView;

  @NonNull
  public final LinearLayout orderDeniedProductListLayout;

  @NonNull
  public final ImageView orderLocalAddressImageView;

  @NonNull
  public final ConstraintLayout orderLocalAddressLayout;

  @NonNull
  public final TextView orderLocalAddressTextView;

  @NonNull
  public final LinearLayout orderLocalDatesLayout;

  @NonNull
  public final TextView orderLocalDeliveryDate;

  @NonNull
  public final TextView orderLocalDeliveryHour;

  @NonNull
  public final LinearLayout orderLocalDeliveryLayout;

  @NonNull
  public final TextView orderLocalDeliverySubtitleTextView;

  @NonNull
  public final TextView orderLocalPickupDate;

  @NonNull
  public final TextView orderLocalPickupHour;

  @NonNull
  public final LinearLayout orderLocalPickupLayout;

  @NonNull
  public final TextView orderLocalPickupSubtitleTextView;

  @NonNull
  public final TextView orderLocalProviderTextView;

  @NonNull
  public final LinearLayout orderLocalTimetablesLayout;

  @NonNull
  public final TextView orderLocalTimetablesSubtitleTextView;

  /**
   * Has the same binding type as logisticCostInfo, but it is a separate instance built over the
   * view with id orderMinAmount, so the two cells do not share fields.
   */
  @NonNull
  public final OrderDetailItemCellBinding orderMinAmount;

  @NonNull
  public final LinearLayout orderPaymentPaidContainer;

  @NonNull
  public final TextView orderPaymentPaidValue;

  @NonNull
  public final TextView orderPaymentStatus;

  @NonNull
  public final TextView orderPaymentUnpaidValue;

  @NonNull
  public final TextView orderPickupAddress;

  @NonNull
  public final ImageView orderPickupAddressImageView;

  @NonNull
  public final ConstraintLayout orderPickupAddressLayout;

  @NonNull
  public final TextView orderPickupDate;

  @NonNull
  public final TextView orderPickupDelayed;

  @NonNull
  public final TextView orderPickupHour;

  @NonNull
  public final TextView orderPickupSubtitleTextView;

  @NonNull
  public final TextView orderServiceTypeTextView;

  @NonNull
  public final RelativeLayout productListBody;

  @NonNull
  public final ConstraintLayout ratedServiceContainer;

  /**
   * This RecyclerView and the two that follow get no adapter or layout manager from this binding.
   * Whoever uses the binding must set them.
   */
  @NonNull
  public final RecyclerView recyclerViewAddedProductList;

  @NonNull
  public final RecyclerView recyclerViewAuthorizationsDenied;

  @NonNull
  public final RecyclerView recyclerViewProductList;

  @NonNull
  public final LinearLayout reviewStarsContainer;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView sectionLocalArrow;

  @NonNull
  public final LinearLayout sectionLocalLayout;

  @NonNull
  public final RelativeLayout sectionLocalToolbarLayout;

  @NonNull
  public final Button sectionPendingAuthoritationButton;

  @NonNull
  public final ImageView sectionPickupAndDeliveryArrow;

  @NonNull
  public final LinearLayout sectionPickupAndDeliveryLayout;

  @NonNull
  public final RelativeLayout sectionPickupAndDeliveryToolbarLayout;

  @NonNull
  public final ImageView sectionProductListArrow;

  @NonNull
  public final RelativeLayout sectionProductListToolbarLayout;

  @NonNull
  public final Button sectionRatingButton;

  /**
   * Toolbar here is the project class imported from the core resources toolbar package, not the
   * platform or androidx Toolbar. Code written for those APIs may not fit this field.
   */
  @NonNull
  public final Toolbar tb;

  @NonNull
  public final TextView textInfoCancel;

  /**
   * Private, so only bind constructs an instance, and bind passes a non-null value for every
   * parameter. Arguments match by position, not by name, so two parameters of the same type (for
   * example two TextViews) swapped here or in the call in bind would still compile but would wire
   * the wrong views.
   */
  private OrderDetailActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerWithButton bannerOrderDetail, @NonNull Button btnCancel,
      @NonNull Button btnChangePickupDelivery, @NonNull Button btnHelp,
      @NonNull LinearLayout cancelOrderInfoLayout, @NonNull LinearLayout changeOrderInfoLayout,
      @NonNull TextView changeOrderInfoTextView,
      @NonNull LinearLayout containerProviderOpenings,
      @NonNull FragmentContainerView fragmentTaxesDetail,
      @NonNull OrderDetailItemCellBinding logisticCostInfo,
      @NonNull LinearLayout orderAddedProductListLayout, @NonNull TextView orderCode,
      @NonNull TextView orderCouponLabel, @NonNull RelativeLayout orderCouponLayout,
      @NonNull TextView orderCouponName, @NonNull TextView orderCouponValue,
      @NonNull TextView orderDate, @NonNull TextView orderDeliveryAddress,
      @NonNull ImageView orderDeliveryAddressImageView,
      @NonNull ConstraintLayout orderDeliveryAddressLayout, @NonNull TextView orderDeliveryDate,
      @NonNull TextView orderDeliveryDelayed, @NonNull TextView orderDeliveryHour,
      @NonNull TextView orderDeliverySubtitleTextView,
      @NonNull LinearLayout orderDeniedProductListLayout,
      @NonNull ImageView orderLocalAddressImageView,
      @NonNull ConstraintLayout orderLocalAddressLayout,
      @NonNull TextView orderLocalAddressTextView, @NonNull LinearLayout orderLocalDatesLayout,
      @NonNull TextView orderLocalDeliveryDate, @NonNull TextView orderLocalDeliveryHour,
      @NonNull LinearLayout orderLocalDeliveryLayout,
      @NonNull TextView orderLocalDeliverySubtitleTextView,
      @NonNull TextView orderLocalPickupDate, @NonNull TextView orderLocalPickupHour,
      @NonNull LinearLayout orderLocalPickupLayout,
      @NonNull TextView orderLocalPickupSubtitleTextView,
      @NonNull TextView orderLocalProviderTextView,
      @NonNull LinearLayout orderLocalTimetablesLayout,
      @NonNull TextView orderLocalTimetablesSubtitleTextView,
      @NonNull OrderDetailItemCellBinding orderMinAmount,
      @NonNull LinearLayout orderPaymentPaidContainer, @NonNull TextView orderPaymentPaidValue,
      @NonNull TextView orderPaymentStatus, @NonNull TextView orderPaymentUnpaidValue,
      @NonNull TextView orderPickupAddress, @NonNull ImageView orderPickupAddressImageView,
      @NonNull ConstraintLayout orderPickupAddressLayout, @NonNull TextView orderPickupDate,
      @NonNull TextView orderPickupDelayed, @NonNull TextView orderPickupHour,
      @NonNull TextView orderPickupSubtitleTextView,
      @NonNull TextView orderServiceTypeTextView, @NonNull RelativeLayout productListBody,
      @NonNull ConstraintLayout ratedServiceContainer,
      @NonNull RecyclerView recyclerViewAddedProductList,
      @NonNull RecyclerView recyclerViewAuthorizationsDenied,
      @NonNull RecyclerView recyclerViewProductList,
      @NonNull LinearLayout reviewStarsContainer, @NonNull ScrollView scrollView,
      @NonNull ImageView sectionLocalArrow, @NonNull LinearLayout sectionLocalLayout,
      @NonNull RelativeLayout sectionLocalToolbarLayout,
      @NonNull Button sectionPendingAuthoritationButton,
      @NonNull ImageView sectionPickupAndDeliveryArrow,
      @NonNull LinearLayout sectionPickupAndDeliveryLayout,
      @NonNull RelativeLayout sectionPickupAndDeliveryToolbarLayout,
      @NonNull ImageView sectionProductListArrow,
      @NonNull RelativeLayout sectionProductListToolbarLayout,
      @NonNull Button sectionRatingButton, @NonNull Toolbar tb, @NonNull TextView textInfoCancel) {
    // The fields hold references to the live views in the inflated hierarchy, so a change made
    // through a field shows on screen. Because the fields are final, they point to the same views
    // for the life of the binding.
    this.rootView = rootView;
    this.bannerOrderDetail = bannerOrderDetail;
    this.btnCancel = btnCancel;
    this.btnChangePickupDelivery = btnChangePickupDelivery;
    this.btnHelp = btnHelp;
    this.cancelOrderInfoLayout = cancelOrderInfoLayout;
    this.changeOrderInfoLayout = changeOrderInfoLayout;
    this.changeOrderInfoTextView = changeOrderInfoTextView;
    this.containerProviderOpenings = containerProviderOpenings;
    this.fragmentTaxesDetail = fragmentTaxesDetail;
    this.logisticCostInfo = logisticCostInfo;
    this.orderAddedProductListLayout = orderAddedProductListLayout;
    this.orderCode = orderCode;
    this.orderCouponLabel = orderCouponLabel;
    this.orderCouponLayout = orderCouponLayout;
    this.orderCouponName = orderCouponName;
    this.orderCouponValue = orderCouponValue;
    this.orderDate = orderDate;
    this.orderDeliveryAddress = orderDeliveryAddress;
    this.orderDeliveryAddressImageView = orderDeliveryAddressImageView;
    this.orderDeliveryAddressLayout = orderDeliveryAddressLayout;
    this.orderDeliveryDate = orderDeliveryDate;
    this.orderDeliveryDelayed = orderDeliveryDelayed;
    this.orderDeliveryHour = orderDeliveryHour;
    this.orderDeliverySubtitleTextView = orderDeliverySubtitleTextView;
    this.orderDeniedProductListLayout = orderDeniedProductListLayout;
    this.orderLocalAddressImageView = orderLocalAddressImageView;
    this.orderLocalAddressLayout = orderLocalAddressLayout;
    this.orderLocalAddressTextView = orderLocalAddressTextView;
    this.orderLocalDatesLayout = orderLocalDatesLayout;
    this.orderLocalDeliveryDate = orderLocalDeliveryDate;
    this.orderLocalDeliveryHour = orderLocalDeliveryHour;
    this.orderLocalDeliveryLayout = orderLocalDeliveryLayout;
    this.orderLocalDeliverySubtitleTextView = orderLocalDeliverySubtitleTextView;
    this.orderLocalPickupDate = orderLocalPickupDate;
    this.orderLocalPickupHour = orderLocalPickupHour;
    this.orderLocalPickupLayout = orderLocalPickupLayout;
    this.orderLocalPickupSubtitleTextView = orderLocalPickupSubtitleTextView;
    this.orderLocalProviderTextView = orderLocalProviderTextView;
    this.orderLocalTimetablesLayout = orderLocalTimetablesLayout;
    this.orderLocalTimetablesSubtitleTextView = orderLocalTimetablesSubtitleTextView;
    this.orderMinAmount = orderMinAmount;
    this.orderPaymentPaidContainer = orderPaymentPaidContainer;
    this.orderPaymentPaidValue = orderPaymentPaidValue;
    this.orderPaymentStatus = orderPaymentStatus;
    this.orderPaymentUnpaidValue = orderPaymentUnpaidValue;
    this.orderPickupAddress = orderPickupAddress;
    this.orderPickupAddressImageView = orderPickupAddressImageView;
    this.orderPickupAddressLayout = orderPickupAddressLayout;
    this.orderPickupDate = orderPickupDate;
    this.orderPickupDelayed = orderPickupDelayed;
    this.orderPickupHour = orderPickupHour;
    this.orderPickupSubtitleTextView = orderPickupSubtitleTextView;
    this.orderServiceTypeTextView = orderServiceTypeTextView;
    this.productListBody = productListBody;
    this.ratedServiceContainer = ratedServiceContainer;
    this.recyclerViewAddedProductList = recyclerViewAddedProductList;
    this.recyclerViewAuthorizationsDenied = recyclerViewAuthorizationsDenied;
    this.recyclerViewProductList = recyclerViewProductList;
    this.reviewStarsContainer = reviewStarsContainer;
    this.scrollView = scrollView;
    this.sectionLocalArrow = sectionLocalArrow;
    this.sectionLocalLayout = sectionLocalLayout;
    this.sectionLocalToolbarLayout = sectionLocalToolbarLayout;
    this.sectionPendingAuthoritationButton = sectionPendingAuthoritationButton;
    this.sectionPickupAndDeliveryArrow = sectionPickupAndDeliveryArrow;
    this.sectionPickupAndDeliveryLayout = sectionPickupAndDeliveryLayout;
    this.sectionPickupAndDeliveryToolbarLayout = sectionPickupAndDeliveryToolbarLayout;
    this.sectionProductListArrow = sectionProductListArrow;
    this.sectionProductListToolbarLayout = sectionProductListToolbarLayout;
    this.sectionRatingButton = sectionRatingButton;
    this.tb = tb;
    this.textInfoCancel = textInfoCancel;
  }

  /**
   * The covariant return type narrows View to RelativeLayout, so callers get RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a binding with no parent container. It is equivalent to inflate(inflater,
   * null, false).
   */
  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to produce layout params for the root, so
    // the root's layout_ attributes in the XML are not applied until some container adds the view.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. Even when the view is not attached, a
   * non-null parent still gives the inflater the container type it needs to build the root's
   * layout params.
   */
  @NonNull
  public static OrderDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. LayoutInflater.inflate returns the parent, not the
    // layout's own root, when it attaches, and bind needs the layout root to find the views and to
    // cast.
    View root = inflater.inflate(R.layout.order_detail_activity, parent, false);
    // Attaching is done by hand after inflating, so root still refers to the layout's own top
    // view. A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in the hierarchy (if attached) before bind runs, so a missing-view
    // exception from bind leaves it attached to parent.
    return bind(root);
  }

  /**
   * Also usable on a view inflated some other way, as long as it holds every id looked up below
   * and its top view is a RelativeLayout. The method either returns a fully populated binding or
   * throws, and never returns null.
   */
  @NonNull
  public static OrderDetailActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Every break in this labeled block skips the return and jumps to the error code after the
    // block, with id still set to the lookup that failed. For example, if bannerOrderDetail and
    // btnCancel are found but btnChangePickupDelivery is not, id holds
    // R.id.btnChangePickupDelivery and the exception names that resource; no later lookup is
    // attempted.
    missingId: {
      id = R.id.bannerOrderDetail;
      // findChildViewById is generic, so the returned view is cast to the declared variable type
      // at this assignment. If the view with this id is of another class, a ClassCastException is
      // thrown here instead of the missing-view NullPointerException.
      BannerWithButton bannerOrderDetail = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view under rootView carries the id. Every lookup in this block is
      // required; none is optional.
      if (bannerOrderDetail == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of field name. Where a new lookup goes only changes
      // which id is reported first when several are absent.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChangePickupDelivery;
      Button btnChangePickupDelivery = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePickupDelivery == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      Button btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.cancelOrderInfoLayout;
      LinearLayout cancelOrderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrderInfoLayout == null) {
        break missingId;
      }

      id = R.id.changeOrderInfoLayout;
      LinearLayout changeOrderInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderInfoLayout == null) {
        break missingId;
      }

      id = R.id.changeOrderInfoTextView;
      TextView changeOrderInfoTextView = ViewBindings.findChildViewById(rootView, id);
      if (changeOrderInfoTextView == null) {
        break missingId;
      }

      id = R.id.containerProviderOpenings;
      LinearLayout containerProviderOpenings = ViewBindings.findChildViewById(rootView, id);
      if (containerProviderOpenings == null) {
        break missingId;
      }

      id = R.id.fragmentTaxesDetail;
      // The result type must be FragmentContainerView or a subclass; a plain FrameLayout with this
      // id would fail the cast.
      FragmentContainerView fragmentTaxesDetail = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTaxesDetail == null) {
        break missingId;
      }

      id = R.id.logisticCostInfo;
      // Kept as a plain View because it is handed to another binding instead of being stored
      // directly.
      View logisticCostInfo = ViewBindings.findChildViewById(rootView, id);
      if (logisticCostInfo == null) {
        break missingId;
      }
      // Any exception thrown inside OrderDetailItemCellBinding.bind is not caught here. It
      // propagates straight out of this method and does not pass through the missingId path, so
      // its message comes from that binding, not from the one at the end of this method.
      OrderDetailItemCellBinding logisticCostInfo_binding = OrderDetailItemCellBinding.bind(logisticCostInfo);

      id = R.id.orderAddedProductListLayout;
      LinearLayout orderAddedProductListLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderAddedProductListLayout == null) {
        break missingId;
      }

      id = R.id.orderCode;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.orderCouponLabel;
      TextView orderCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponLabel == null) {
        break missingId;
      }

      id = R.id.orderCouponLayout;
      RelativeLayout orderCouponLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponLayout == null) {
        break missingId;
      }

      id = R.id.orderCouponName;
      TextView orderCouponName = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponName == null) {
        break missingId;
      }

      id = R.id.orderCouponValue;
      TextView orderCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (orderCouponValue == null) {
        break missingId;
      }

      id = R.id.orderDate;
      TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.orderDeliveryAddress;
      TextView orderDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAddress == null) {
        break missingId;
      }

      id = R.id.orderDeliveryAddressImageView;
      ImageView orderDeliveryAddressImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAddressImageView == null) {
        break missingId;
      }

      id = R.id.orderDeliveryAddressLayout;
      // ConstraintLayout here is the androidx class. A view with this id whose class is not it or
      // a subclass fails the cast.
      ConstraintLayout orderDeliveryAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryAddressLayout == null) {
        break missingId;
      }

      id = R.id.orderDeliveryDate;
      TextView orderDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryDate == null) {
        break missingId;
      }

      id = R.id.orderDeliveryDelayed;
      TextView orderDeliveryDelayed = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryDelayed == null) {
        break missingId;
      }

      id = R.id.orderDeliveryHour;
      TextView orderDeliveryHour = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliveryHour == null) {
        break missingId;
      }

      id = R.id.orderDeliverySubtitleTextView;
      TextView orderDeliverySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderDeliverySubtitleTextView == null) {
        break missingId;
      }

      // The same not-found rule holds for container layouts as for leaf views. An empty container
      // is still found, because only the id is checked, not its children.
      id = R.id.orderDeniedProductListLayout;
      LinearLayout orderDeniedProductListLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderDeniedProductListLayout == null) {
        break missingId;
      }

      id = R.id.orderLocalAddressImageView;
      ImageView orderLocalAddressImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalAddressImageView == null) {
        break missingId;
      }

      id = R.id.orderLocalAddressLayout;
      ConstraintLayout orderLocalAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalAddressLayout == null) {
        break missingId;
      }

      id = R.id.orderLocalAddressTextView;
      TextView orderLocalAddressTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalAddressTextView == null) {
        break missingId;
      }

      id = R.id.orderLocalDatesLayout;
      LinearLayout orderLocalDatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalDatesLayout == null) {
        break missingId;
      }

      id = R.id.orderLocalDeliveryDate;
      TextView orderLocalDeliveryDate = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalDeliveryDate == null) {
        break missingId;
      }

      id = R.id.orderLocalDeliveryHour;
      TextView orderLocalDeliveryHour = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalDeliveryHour == null) {
        break missingId;
      }

      id = R.id.orderLocalDeliveryLayout;
      LinearLayout orderLocalDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.orderLocalDeliverySubtitleTextView;
      TextView orderLocalDeliverySubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalDeliverySubtitleTextView == null) {
        break missingId;
      }

      id = R.id.orderLocalPickupDate;
      TextView orderLocalPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalPickupDate == null) {
        break missingId;
      }

      id = R.id.orderLocalPickupHour;
      TextView orderLocalPickupHour = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalPickupHour == null) {
        break missingId;
      }

      id = R.id.orderLocalPickupLayout;
      LinearLayout orderLocalPickupLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalPickupLayout == null) {
        break missingId;
      }

      id = R.id.orderLocalPickupSubtitleTextView;
      TextView orderLocalPickupSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalPickupSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.orderLocalProviderTextView;
      TextView orderLocalProviderTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalProviderTextView == null) {
        break missingId;
      }

      id = R.id.orderLocalTimetablesLayout;
      LinearLayout orderLocalTimetablesLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalTimetablesLayout == null) {
        break missingId;
      }

      id = R.id.orderLocalTimetablesSubtitleTextView;
      TextView orderLocalTimetablesSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderLocalTimetablesSubtitleTextView == null) {
        break missingId;
      }

      // The second included cell follows the same steps as logisticCostInfo: a raw lookup, a null
      // check that can break out, then a nested bind.
      id = R.id.orderMinAmount;
      View orderMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (orderMinAmount == null) {
        break missingId;
      }
      // This is a new OrderDetailItemCellBinding object, independent of logisticCostInfo_binding
      // even though both share one class.
      OrderDetailItemCellBinding orderMinAmount_binding = OrderDetailItemCellBinding.bind(orderMinAmount);

      id = R.id.orderPaymentPaidContainer;
      LinearLayout orderPaymentPaidContainer = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentPaidContainer == null) {
        break missingId;
      }

      id = R.id.orderPaymentPaidValue;
      TextView orderPaymentPaidValue = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentPaidValue == null) {
        break missingId;
      }

      id = R.id.orderPaymentStatus;
      TextView orderPaymentStatus = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentStatus == null) {
        break missingId;
      }

      id = R.id.orderPaymentUnpaidValue;
      TextView orderPaymentUnpaidValue = ViewBindings.findChildViewById(rootView, id);
      if (orderPaymentUnpaidValue == null) {
        break missingId;
      }

      id = R.id.orderPickupAddress;
      TextView orderPickupAddress = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupAddress == null) {
        break missingId;
      }

      id = R.id.orderPickupAddressImageView;
      ImageView orderPickupAddressImageView = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupAddressImageView == null) {
        break missingId;
      }

      id = R.id.orderPickupAddressLayout;
      ConstraintLayout orderPickupAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupAddressLayout == null) {
        break missingId;
      }

      id = R.id.orderPickupDate;
      TextView orderPickupDate = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupDate == null) {
        break missingId;
      }

      id = R.id.orderPickupDelayed;
      TextView orderPickupDelayed = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupDelayed == null) {
        break missingId;
      }

      id = R.id.orderPickupHour;
      TextView orderPickupHour = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupHour == null) {
        break missingId;
      }

      id = R.id.orderPickupSubtitleTextView;
      TextView orderPickupSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderPickupSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.orderServiceTypeTextView;
      TextView orderServiceTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (orderServiceTypeTextView == null) {
        break missingId;
      }

      id = R.id.productListBody;
      RelativeLayout productListBody = ViewBindings.findChildViewById(rootView, id);
      if (productListBody == null) {
        break missingId;
      }

      id = R.id.ratedServiceContainer;
      ConstraintLayout ratedServiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (ratedServiceContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewAddedProductList;
      // All three RecyclerViews are checked only for presence. Their item views do not exist yet,
      // so nothing inside them can be bound here.
      RecyclerView recyclerViewAddedProductList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAddedProductList == null) {
        break missingId;
      }

      id = R.id.recyclerViewAuthorizationsDenied;
      RecyclerView recyclerViewAuthorizationsDenied = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewAuthorizationsDenied == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductList;
      RecyclerView recyclerViewProductList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductList == null) {
        break missingId;
      }

      id = R.id.reviewStarsContainer;
      LinearLayout reviewStarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (reviewStarsContainer == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Found as a descendant of rootView. The root itself is the RelativeLayout, so the scroll
      // container sits below it and is not the root.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sectionLocalArrow;
      ImageView sectionLocalArrow = ViewBindings.findChildViewById(rootView, id);
      if (sectionLocalArrow == null) {
        break missingId;
      }

      id = R.id.sectionLocalLayout;
      LinearLayout sectionLocalLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLocalLayout == null) {
        break missingId;
      }

      id = R.id.sectionLocalToolbarLayout;
      RelativeLayout sectionLocalToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionLocalToolbarLayout == null) {
        break missingId;
      }

      id = R.id.sectionPendingAuthoritationButton;
      Button sectionPendingAuthoritationButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionPendingAuthoritationButton == null) {
        break missingId;
      }

      id = R.id.sectionPickupAndDeliveryArrow;
      ImageView sectionPickupAndDeliveryArrow = ViewBindings.findChildViewById(rootView, id);
      if (sectionPickupAndDeliveryArrow == null) {
        break missingId;
      }

      id = R.id.sectionPickupAndDeliveryLayout;
      LinearLayout sectionPickupAndDeliveryLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionPickupAndDeliveryLayout == null) {
        break missingId;
      }

      id = R.id.sectionPickupAndDeliveryToolbarLayout;
      RelativeLayout sectionPickupAndDeliveryToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionPickupAndDeliveryToolbarLayout == null) {
        break missingId;
      }

      id = R.id.sectionProductListArrow;
      ImageView sectionProductListArrow = ViewBindings.findChildViewById(rootView, id);
      if (sectionProductListArrow == null) {
        break missingId;
      }

      id = R.id.sectionProductListToolbarLayout;
      RelativeLayout sectionProductListToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (sectionProductListToolbarLayout == null) {
        break missingId;
      }

      id = R.id.sectionRatingButton;
      Button sectionRatingButton = ViewBindings.findChildViewById(rootView, id);
      if (sectionRatingButton == null) {
        break missingId;
      }

      id = R.id.tb;
      // The id is tb and the type is the imported project Toolbar, so a layout that places a
      // different Toolbar class at this id fails the cast.
      Toolbar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.textInfoCancel;
      // This is the last required lookup. Passing its null check means every id in the block was
      // found.
      TextView textInfoCancel = ViewBindings.findChildViewById(rootView, id);
      if (textInfoCancel == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups succeed, so a layout whose top view is
      // not a RelativeLayout throws ClassCastException here, not the missing-view error. The two
      // cell bindings are passed in place of the raw views that were found for them.
      return new OrderDetailActivityBinding((RelativeLayout) rootView, bannerOrderDetail, btnCancel,
          btnChangePickupDelivery, btnHelp, cancelOrderInfoLayout, changeOrderInfoLayout,
          changeOrderInfoTextView, containerProviderOpenings, fragmentTaxesDetail,
          logisticCostInfo_binding, orderAddedProductListLayout, orderCode, orderCouponLabel,
          orderCouponLayout, orderCouponName, orderCouponValue, orderDate, orderDeliveryAddress,
          orderDeliveryAddressImageView, orderDeliveryAddressLayout, orderDeliveryDate,
          orderDeliveryDelayed, orderDeliveryHour, orderDeliverySubtitleTextView,
          orderDeniedProductListLayout, orderLocalAddressImageView, orderLocalAddressLayout,
          orderLocalAddressTextView, orderLocalDatesLayout, orderLocalDeliveryDate,
          orderLocalDeliveryHour, orderLocalDeliveryLayout, orderLocalDeliverySubtitleTextView,
          orderLocalPickupDate, orderLocalPickupHour, orderLocalPickupLayout,
          orderLocalPickupSubtitleTextView, orderLocalProviderTextView,
          orderLocalTimetablesLayout, orderLocalTimetablesSubtitleTextView,
          orderMinAmount_binding, orderPaymentPaidContainer, orderPaymentPaidValue,
          orderPaymentStatus, orderPaymentUnpaidValue, orderPickupAddress,
          orderPickupAddressImageView, orderPickupAddressLayout, orderPickupDate,
          orderPickupDelayed, orderPickupHour, orderPickupSubtitleTextView,
          orderServiceTypeTextView, productListBody, ratedServiceContainer,
          recyclerViewAddedProductList, recyclerViewAuthorizationsDenied, recyclerViewProductList,
          reviewStarsContainer, scrollView, sectionLocalArrow, sectionLocalLayout,
          sectionLocalToolbarLayout, sectionPendingAuthoritationButton,
          sectionPickupAndDeliveryArrow, sectionPickupAndDeliveryLayout,
          sectionPickupAndDeliveryToolbarLayout, sectionProductListArrow,
          sectionProductListToolbarLayout, sectionRatingButton, tb, textInfoCancel);
    }
    // Reached only through a break, so id is always an R.id value from one of the lookups above.
    // getResourceName turns it into the package:type/entry form, so for a missing btnHelp the name
    // ends in id/btnHelp.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by that resource name. For a missing tb, the text
    // ends with id/tb, which tells a maintainer which id to add to or restore in the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
