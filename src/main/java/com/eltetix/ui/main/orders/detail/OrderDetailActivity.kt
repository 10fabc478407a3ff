/*
 * Shows the detail screen for one order. The order id comes from the launch intent. The activity
 * observes OrderViewModel for the order history response and, when it holds an order, fetches the
 * coupon first if the order has one. It then fills the header, products, coupon, delivery price,
 * minimum amount, taxes, pickup/delivery and local sections from the first order. Several sections
 * fill in lifecycleScope coroutines or LiveData observers, so they can finish in any order. The
 * fields order, couponInfo, lastOrderResponse, allowChangePickup and allowChangeDelivery carry
 * state between steps. Cancelling, authorizing products or an OK result from the timetable screen
 * reloads the order with a forced refresh.
 */
package com.eltetix.ui.main.orders.detail

import com.eltetix.ui.main.orders.detail.setupOrderDeliveryPrice as setupOrderDeliveryPriceCoroutine
import com.eltetix.ui.main.orders.detail.setupOrderHeaderData as setupOrderHeaderDataCoroutine
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import arrow.core.Either
import com.google.android.play.core.review.ReviewManagerFactory
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.mapper.TaxesRowHelper
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.payments.CurrencyRetriever
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.core.payments.coupon.CouponResponse
import com.melnemex.core.resources.dsm.banner.BannerWithButton
import com.melnemex.core.resources.ui.RowView
import com.melnemex.core.resources.ui.SubRowView
import com.melnemex.core.resources.ui.TaxesDetailFragment
import com.melnemex.core.resources.ui.TextType
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.generic.framework.extension.addClearFlags
import com.melnemex.generic.framework.extension.getLocale
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.framework.util.InAppReviewHelper
import com.melnemex.generic.util.KLog
import com.melnemex.generic.util.date.DateTimeDefaultFormat
import com.melnemex.library.base.extensions.initTb
import com.melnemex.library.localization.LocalizationService
import com.eltetix.data.models.AUTHORIZATION_STATE
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Product
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.OrderStatus
import com.eltetix.data.models.order.OrderTypeCode
import com.eltetix.data.models.order.Visit
import com.eltetix.data.network.Resource
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.OrdersHistoryResponse
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.OrderService
import com.eltetix.managers.ABTestingManager
import com.eltetix.managers.AuthorizationsManager
import com.eltetix.managers.BusinessActions
import com.eltetix.ui.alerts.AuthorizationNeededDialog
import com.eltetix.ui.alerts.newrateservice.presentation.NewRateServiceDialog
import com.eltetix.ui.help.presentation.entryPoints.contactUs.ContactUsActivity
import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpActivity
import com.eltetix.ui.help.presentation.entryPoints.requestHelp.RequestHelpForOrderParams
import com.eltetix.ui.laundrymain.data.LaundryMainAnalyticEvents
import com.eltetix.ui.orderhistory.data.analytic.OrderDelayedAnalyticEvent
import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.ViewUtils
import com.eltetix.utils.extensions.ifIsNotNull
import com.eltetix.utils.extensions.toUpper
import com.eltetix.viewmodels.OrderDetailViewModel
import com.eltetix.viewmodels.OrderViewModel
import com.eltetix.zzz.framework.util.analytics.core.incidence.IncidenceEvent
import com.eltetix.ui.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.koin.android.ext.android.inject

/**
 * Hilt generates Hilt_OrderDetailActivity as a subclass of BaseActivity, so this activity inherits
 * from BaseActivity through it. The view model comes from viewModels(), while the other services
 * are resolved lazily with Koin's inject. The activity also implements
 * CancelOrderDialog.OrderRatedListener, whose orderCanceled callback is handled below.
 */
@AndroidEntryPoint(BaseActivity::class)
class OrderDetailActivity : Hilt_OrderDetailActivity(),
    CancelOrderDialog.OrderRatedListener, CurrencyRetriever {


    companion object {
        const val EXTRA_ORDER_ID = "EXTRA_ORDER_ID"
        const val ENABLE_REPEAT_BUTTON = "ENABLE_REPEAT_BUTTON"
        const val TAG_ORDER_SUBSCRIPTION = "TAG_ORDER_SUBSCRIPTION"
        /**
         * Milliseconds the progress indicator stays up after a cancellation before it is hidden,
         * whether or not the reload has finished.
         */
        private const val SERVER_PROCESSING_TIME_FOR_CANCELLING_ORDER = 1000L

        /**
         * Builds an explicit intent with the order id under EXTRA_ORDER_ID, which onCreate needs
         * before it will load anything. clearTop is forwarded to addClearFlags.
         */
        fun launch(context: Context, orderId: String, clearTop: Boolean = false) {
            Intent(context, OrderDetailActivity::class.java).apply {
                addClearFlags(clearTop = clearTop)
                putExtra(EXTRA_ORDER_ID, orderId)
            }.run {
                context.startActivity(this)
            }
        }
    }

    // region properties
    var couponInfo: CouponResponse? = null
    /**
     * Holds the latest value from the loadOrder observer, even when it is null or has no orders.
     * The change-visit click reads it to tag analytics by order type.
     */
    private var lastOrderResponse: OrdersHistoryResponse? = null
    /**
     * Set in onCreate only when the extra is present. loadOrder, the help button, the rating
     * lookup and the timetable launch all skip their work while it is null.
     */
    private var orderId: String? = null
    /**
     * Assigned by setupOrder before any section is filled. setOrderStatus, setupPickupAddresses
     * and setupOrderCoupon read it for the logistics type, status and country code.
     */
    private var order: Order? = null

    private val viewModel: OrderDetailViewModel by viewModels()
    var orderLogistics = LogisticsType.PICKUP_DELIVERY
    /**
     * Both permissions are written only at the end of updateOrderModificationButton and passed to
     * OrderTimetableActivity. They stay false until a status has been processed.
     */
    private var allowChangePickup: Boolean = false
    private var allowChangeDelivery: Boolean = false

    private val eventTracker: AnalyticsTrackerComponent by inject()
    private val localizationService: LocalizationService by inject()
    private val taxesRowHelper: TaxesRowHelper by inject()

    /**
     * Parses expectedTime strings with milliseconds and no zone part, using the device's default
     * locale and time zone. desiredDateFormat turns the parsed Date into hours and minutes for the
     * delay banner.
     */
    private val unixDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS")
    private val desiredDateFormat = SimpleDateFormat("HH:mm")

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // setContentView must run before setupViews, because every findViewById below depends on
        // this layout.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.order_detail_activity)
        initTb(findViewById<Toolbar>(R.id.tb))
        setupViews()
        // Without the extra nothing is loaded and the screen keeps its layout defaults. The
        // navigation event below is tracked in both cases.
        val orderId = intent?.extras?.getString(EXTRA_ORDER_ID)
        orderId?.run {
            this@OrderDetailActivity.orderId = orderId
            loadOrder()
        }
        AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_ORDER_DETAIL.track()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A forced refresh runs only when the timetable result comes back OK.
        if (resultCode == Activity.RESULT_OK && requestCode == OrderTimetableActivity.REQUEST_CODE) {
            loadOrder(forceRefresh = true)
        }
    }

    /**
     * Wires three collapsible sections. In each, both the toolbar layout and its arrow toggle the
     * listed bodies, but only the arrow rotates. orderCanceled calls this again, so it can run
     * more than once for the same activity.
     */
    private fun setupViews() {

        // Expandable sections
        ViewUtils.addExpandableBehaviour(
            listOf(
                ViewUtils.TriggerView(
                    findViewById(R.id.sectionProductListToolbarLayout),
                    applyRotation = false
                ),
                ViewUtils.TriggerView(findViewById(R.id.sectionProductListArrow), applyRotation = true)
            ),
            listOf(
                findViewById<RelativeLayout>(R.id.productListBody)
            )
        )

        ViewUtils.addExpandableBehaviour(
            listOf(
                ViewUtils.TriggerView(
                    findViewById(R.id.sectionPickupAndDeliveryToolbarLayout),
                    applyRotation = false
                ),
                ViewUtils.TriggerView(
                    findViewById(R.id.sectionPickupAndDeliveryArrow),
                    applyRotation = true
                )
            ),
            listOf<View>(
                findViewById<TextView>(R.id.orderPickupSubtitleTextView),
                findViewById<ConstraintLayout>(R.id.orderPickupAddressLayout),
                findViewById<TextView>(R.id.orderDeliverySubtitleTextView),
                findViewById<ConstraintLayout>(R.id.orderDeliveryAddressLayout)
            )
        )

        ViewUtils.addExpandableBehaviour(
            listOf(
                ViewUtils.TriggerView(
                    findViewById(R.id.sectionLocalToolbarLayout),
                    applyRotation = false
                ),
                ViewUtils.TriggerView(
                    findViewById(R.id.sectionLocalArrow),
                    applyRotation = true
                )
            ),
            listOf<View>(
                findViewById<ConstraintLayout>(R.id.orderLocalAddressLayout),
                findViewById<TextView>(R.id.orderLocalDeliverySubtitleTextView),
                findViewById<TextView>(R.id.orderLocalPickupSubtitleTextView),
                findViewById<LinearLayout>(R.id.orderLocalTimetablesLayout)
            )
        )

        // cancelOrderVariant is a property initialised when the activity is constructed, so it is
        // already set here. In the "TestC" variant the change button is relabeled, and
        // setupOrderProducts offers cancelling for every logistics type.
        if(cancelOrderVariant == "TestC"){
            findViewById<Button>(R.id.btnChangePickupDelivery)?.text = getString(R.string.cancelOrder_ChangeOrder)
        }

        KLog.d("Cancel Order Test ABC -> $cancelOrderVariant")

        // The banner's button always opens ContactUsActivity. The banner itself becomes visible
        // only through the delay branch of setupOrderPickupAndDeliveryData.
        findViewById<BannerWithButton>(R.id.bannerOrderDetail).run {
            setOnButtonClickListener {
                ContactUsActivity.launch(this@OrderDetailActivity)
            }
        }
    }

    /**
     * Each call adds a new observer on getOrder from the activity-scoped OrderViewModel, and
     * forceRefresh is passed through. An order is set up only when the response's orders list has
     * a first element; a null or empty response is still stored in lastOrderResponse.
     */
    private fun loadOrder(forceRefresh: Boolean = false) {
        orderId?.run {
            val orderViewModel = ViewModelProviders.of(this@OrderDetailActivity).get(OrderViewModel::class.java)
            orderViewModel.getOrder(this, forceRefresh).observe(this@OrderDetailActivity, Observer {
                lastOrderResponse = it
                if (it != null && it.orders?.firstOrNull() != null) {
                    AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.NAVIGATION_VISIT_ORDER_DETAIL, hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.ORDER_CODE to it.order?.code)))
                    setupOrderAndCoupon(it)
                }
            })

            // Runs once per loadOrder call, independently of when or whether the observer fires.
            checkForAuthorizations(this)
        }
    }

    /**
     * When the order carries a couponId, the coupon is requested asynchronously and the response
     * goes to CouponCallback along with this activity and the order response. setupOrder is called
     * directly only in the branch without a coupon.
     */
    private fun setupOrderAndCoupon(orderResponse: OrdersHistoryResponse) {
        orderResponse.order?.couponId.ifIsNotNull(
            onNotNull = { couponId -> ApiService.getService(CouponService::class.java).getCouponById(couponId).enqueue(CouponCallback(this, orderResponse)) },
            onNull = { setupOrder(orderResponse) }
        )
    }

    /**
     * Shows the pending-authorization button only when at least one WAITING authorization exists
     * for the order. A null or empty list leaves the button as the layout defines it.
     */
    private fun checkForAuthorizations(orderId: String) {
        AuthorizationsManager.getAuthorizationsByOrderIdAndStatus(orderId, AUTHORIZATION_STATE.WAITING) { authorizations ->
            if (authorizations == null || authorizations.isEmpty()) return@getAuthorizationsByOrderIdAndStatus
            findViewById<Button>(R.id.sectionPendingAuthoritationButton)?.visible()
            findViewById<Button>(R.id.sectionPendingAuthoritationButton)?.setOnClickListener { view ->
                AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_ORDER_DETAIL_AUTHORIZATIONS))
                // The dialog receives the waiting list captured when it was fetched. Authorizing
                // products there triggers productsAuthorizedListener, which reloads the order.
                BusinessActions.openAuthorizationsDialog(this@OrderDetailActivity, orderId, authorizations, productsAuthorizedListener)
                // The button hides 250 ms after the click, giving the dialog time to open first.
                view.postDelayed({ view.gone() }, 250)
            }
        }
    }

    private val productsAuthorizedListener = object : AuthorizationNeededDialog.ProductsAuthorizedListener {
        // Forces a reload whatever value authorized has.
        override fun onProductsAuthorized(authorized: Boolean) = loadOrder(true)
    }

    /**
     * Uses only the first order of the response; first() would throw on an empty but non-null
     * list, and loadOrder's firstOrNull check keeps that from happening on its path. order is
     * stored first because later steps read the field. Header, coupon, delivery price, minimum
     * amount and taxes run in coroutines, so they complete after this method returns.
     */
    fun setupOrder(orderResponse: OrdersHistoryResponse) {
        orderResponse.orders?.first()?.run {
            order = this
            setupOrderHeaderData(this)
            setupOrderProducts(orderResponse, this)
            setupOrderCoupon()
            setupOrderDeliveryPrice(this)
            setupOrderMinAmount(this)
            setupTaxes(orderResponse, this)
            setupOrderPickupAndDeliveryData(orderResponse, this)
            setupOrderJeffHubData(orderResponse, this)
        }
    }

    /**
     * Read from ABTestingManager once, at construction, and compared against "TestC" in setupViews
     * and setupOrderProducts.
     */
    private var cancelOrderVariant = ABTestingManager.cancelOrderVariant().get()

    /**
     * The extension is imported under an alias because a call to setupOrderHeaderData here would
     * resolve to this member and recurse. The extension runs inside lifecycleScope.
     */
    private fun setupOrderHeaderData(order: Order) {
        lifecycleScope.launch {
            this@OrderDetailActivity.setupOrderHeaderDataCoroutine(order)
        }
    }

    /**
     * Both unpaid states map to the same string, so a partially paid order reads the same as an
     * unpaid one.
     */
    fun Order.OrderPaymentStatus.toDescription() = when (this) {
        Order.OrderPaymentStatus.PAID -> getString(R.string.payment_paid_done)
        Order.OrderPaymentStatus.UNPAID -> getString(R.string.payment_unpay)
        Order.OrderPaymentStatus.UNPAID_PARTIAL -> getString(R.string.payment_unpay)
    }


    /**
     * Fills three lists: the order's own products, products added by the provider, and products
     * with NO_AUTHORIZED authorizations. The main list is hidden when empty. The added and denied
     * layouts are only ever made visible here, and only when their lists have entries.
     */
    private fun setupOrderProducts(orderResponse: OrdersHistoryResponse, order: Order) {
        val productEntries = getProductEntriesFromOrderResponse(orderResponse)

        findViewById<RecyclerView>(R.id.recyclerViewProductList).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recyclerViewProductList).adapter = ProductListOrderDetailAdapter(productEntries, drawPrices = true, order.countryCode)

        if (productEntries.isEmpty()) findViewById<RecyclerView>(R.id.recyclerViewProductList)?.gone() else findViewById<RecyclerView>(R.id.recyclerViewProductList)?.visible()

        val addedProductEntries = getProductEntriesFromOrderResponse(orderResponse, true)
        if (addedProductEntries.isNotEmpty()) {

            findViewById<LinearLayout>(R.id.orderAddedProductListLayout)?.visible()

            findViewById<RecyclerView>(R.id.recyclerViewAddedProductList)?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            findViewById<RecyclerView>(R.id.recyclerViewAddedProductList)?.adapter = ProductListOrderDetailAdapter(addedProductEntries, drawPrices = true, order.countryCode)

        }

        // Denied products are drawn without prices. Entries without productEcommerce are skipped,
        // and each quantity comes from the work-order product.
        AuthorizationsManager.getAuthorizationsByOrderIdAndStatus(order.id, AUTHORIZATION_STATE.NO_AUTHORIZED) {
            if (it == null || it.isEmpty()) return@getAuthorizationsByOrderIdAndStatus
            findViewById<LinearLayout>(R.id.orderDeniedProductListLayout)?.visible()
            findViewById<RecyclerView>(R.id.recyclerViewAuthorizationsDenied)?.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            val deniedProducts = mutableListOf<ProductListOrderDetailAdapter.ProductEntry>()
            it.forEach { deniedProduct ->
                deniedProduct.productEcommerce?.run {
                    deniedProducts.add(ProductListOrderDetailAdapter.ProductEntry(this, deniedProduct.productWorkOrder.quantity))
                }
            }
            findViewById<RecyclerView>(R.id.recyclerViewAuthorizationsDenied)?.adapter = ProductListOrderDetailAdapter(deniedProducts, drawPrices = false)
        }

        //setup cancel and help buttons
        if (order.logistics?.code == LogisticsType.LOCAL || cancelOrderVariant == "TestC") {
            // Cancelling is offered only for LOCAL logistics or the "TestC" variant. In CREATED,
            // PENDING and WAITING_PICKUP the button is shown. For other known statuses it keeps
            // its layout visibility but a click only shows the warning dialog. A null status
            // leaves the button without a listener.
            when (order.orderStatus?.code) {
                OrderStatus.STATUS.CREATED,
                OrderStatus.STATUS.PENDING,
                OrderStatus.STATUS.WAITING_PICKUP -> {
                    findViewById<Button>(R.id.btnCancel).visible()
                    findViewById<TextView>(R.id.textInfoCancel).gone()
                    findViewById<Button>(R.id.btnCancel).setOnClickListener {
                        AnalyticEvent.EVENT_ID.ACTION_CLICK_CANCEL_ORDER.track()
                        // Whether the real cancel dialog opens depends on the change button's
                        // enabled state at click time. updateOrderModificationButton sets that
                        // state from the status and the visit times.
                        if (findViewById<Button>(R.id.btnChangePickupDelivery)?.isEnabled == true)
                            CancelOrderDialog.newInstance(order.id, this).show(supportFragmentManager, "CANCEL_DIALOG")
                        else CancelOrderWarningDialog.newInstance().show(supportFragmentManager, "CancelOrderWarningDialog")
                    }
                }

                null -> Unit

                else -> {
                    findViewById<Button>(R.id.btnCancel).setOnClickListener {
                        AnalyticEvent.EVENT_ID.ACTION_CLICK_CANCEL_ORDER.track()
                        CancelOrderWarningDialog.newInstance().show(supportFragmentManager, "CancelOrderWarningDialog")
                    }
                }
            }

        } else {
            findViewById<Button>(R.id.btnCancel).gone()
            findViewById<TextView>(R.id.textInfoCancel).gone()
        }
        // Help opens only when orderId, code, countryCode and providerId are all non-null.
        // Otherwise the click records a NonStandardErrorEvent with a fixed tag, and the error
        // tracker is resolved only at that moment.
        findViewById<Button>(R.id.btnHelp).setOnClickListener {
            val orderIdNullable = orderId
            val codeNullable = order.code
            val countryCodeNullable = order.countryCode
            val providerIdNullable = order.providerId

            if (orderIdNullable != null && codeNullable != null && providerIdNullable != null && countryCodeNullable != null) {
                IncidenceEvent.clickOnHelp(orderId = orderIdNullable)
                RequestHelpActivity.launchForOrder(params = RequestHelpForOrderParams(orderCode = codeNullable, orderCountryCode = countryCodeNullable, orderProviderId = providerIdNullable), activity = this)

            } else inject<ErrorTrackerComponent>().value.trackError(
                    event = NonStandardErrorEvent(tag = "ORDER_DETAIL_ORDER_ID_IS_NULL_OR_ORDER_CODE_IS_NULL")
            )

        }
    }

    /**
     * Reads couponInfo when the coroutine runs, so the coupon row appears only if couponInfo was
     * set by then. With no coupon the layout is hidden. An amount of 0 or less leaves the layout
     * visible with its previous texts. The coroutine is needed because getLocaleForCountryCode
     * suspends.
     */
    private fun setupOrderCoupon() {
        lifecycleScope.launch {
            couponInfo?.run {
                findViewById<RelativeLayout>(R.id.orderCouponLayout).visible()
                var couponDiscount = this.amount
                if (couponDiscount > 0) {
                    findViewById<RelativeLayout>(R.id.orderCouponLayout)?.visible()
                    findViewById<TextView>(R.id.orderCouponName)?.text = this.code
                    val codeCoupon = this.discountType.code

                    // Percentage coupons show the raw amount with a percent sign; an amount of 15
                    // becomes "-15%".
                    if (codeCoupon == CouponModel.CouponItem.TypeCode.PERCENTAGE_CART || codeCoupon == CouponModel.CouponItem.TypeCode.PERCENTAGE_PRODUCT)
                        findViewById<TextView>(R.id.orderCouponValue)?.text = "-$couponDiscount%"
                    else {
                        // Split coupons show one part of the fixed amount. For example,
                        // FIXED_CART_SPLIT_4 with an amount of 20 becomes 5, is negated to -5, and
                        // is formatted in the order country's locale.
                        if (this.discountType.code == CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_4) couponDiscount /= 4
                        else if (this.discountType.code == CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_3) couponDiscount /= 3
                        else if (this.discountType.code == CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_2) couponDiscount /= 2
                        val couponAmount = couponDiscount * -1
                        findViewById<TextView>(R.id.orderCouponValue)?.text = with(this@OrderDetailActivity) {
                            getAmountByLocale(couponAmount, locale = getLocaleForCountryCode(this@OrderDetailActivity.order?.countryCode))
                        }
                    }
                }
            } ?: findViewById<RelativeLayout>(R.id.orderCouponLayout).gone()
        }
    }

    /**
     * Aliased for the same reason as the header extension: without it the call would resolve to
     * this member.
     */
    private fun setupOrderDeliveryPrice(order: Order) {
        lifecycleScope.launch {
            this@OrderDetailActivity.setupOrderDeliveryPriceCoroutine(order)
        }
    }

    /**
     * The row is hidden first, so a reload without a positive increment hides a row shown earlier.
     * It reappears only for a totalOrderPriceIncrement greater than 0, formatted in the order
     * country's locale.
     */
    private fun setupOrderMinAmount(order: Order) {
        lifecycleScope.launch {
            findViewById<View>(R.id.orderMinAmount)?.gone()

            order.totalOrderPriceIncrement?.takeIf { it > 0 }?.let { minAmount ->
                val minAmountLabel = "${getString(R.string.minorder)}:"
                val minAmountFormatted = getAmountByLocale(minAmount, getLocaleForCountryCode(order.countryCode))
                findViewById<View>(R.id.orderMinAmount)?.findViewById<TextView>(R.id.itemLabel)?.text = minAmountLabel
                findViewById<View>(R.id.orderMinAmount)?.findViewById<TextView>(R.id.itemValue)?.text = minAmountFormatted
                findViewById<View>(R.id.orderMinAmount)?.visible()
            }

        }

    }

    /**
     * Everything here, including the change-visit listener, requires a pickup visit. For
     * PICKUP_DELIVERY and EXPRESS_DELIVERY, addresses are filled only when the pickup address, the
     * delivery visit and its address all exist, and setupPickupAddresses then applies the status.
     * Other logistics types apply the status directly.
     */
    private fun setupOrderPickupAndDeliveryData(orderResponse: OrdersHistoryResponse, order: Order) {
        val pickupVisit = orderResponse.getVisit(order, Visit.VisitTypeCode.PICKUP)
        val deliveryVisit = orderResponse.getVisit(order, Visit.VisitTypeCode.DELIVERY)


        pickupVisit?.run {
            if (order.logistics?.code == LogisticsType.PICKUP_DELIVERY || order.logistics?.code == LogisticsType.EXPRESS_DELIVERY) {
                findViewById<LinearLayout>(R.id.sectionPickupAndDeliveryLayout)?.visible()
                val pickupAddress = orderResponse.getAddress(this)
                if (pickupAddress != null && deliveryVisit != null) {
                    orderResponse.getAddress(deliveryVisit)?.let { deliveryAddress ->
                        setupPickupAddresses(pickupAddress, deliveryAddress, this, deliveryVisit)
                    }
                    // If either visit is delayed, the banner uses the pickup's expectedTime, or
                    // the delivery's when the pickup has none. For example, a value ending in
                    // T14:30:00.000 shows 14:30. A string that does not match unixDateFormat makes
                    // parse throw.
                    if (this.delay == true || deliveryVisit.delay == true) {
                        (pickupVisit.expectedTime ?: deliveryVisit.expectedTime)?.let { expectedTime ->
                            val date = unixDateFormat.parse(expectedTime)
                            date?.let {
                                val expectedTimeInHoursAndMinutes = desiredDateFormat.format(it)
                                findViewById<BannerWithButton>(R.id.bannerOrderDetail).setTitle(String.format(getString(R.string.laundry_delayOrderBanner_title_label), expectedTimeInHoursAndMinutes))
                                findViewById<BannerWithButton>(R.id.bannerOrderDetail).visible()
                                eventTracker.trackEvent(OrderDelayedAnalyticEvent.NavigationViewDelayedOrderBanner(order.code.orEmpty()))
                            }
                        }
                    }
                }
            } else {
                // Other logistics types skip the address section, but the status still updates the
                // change button and the local layouts.
                order.orderStatus?.run {
                    this@OrderDetailActivity.setOrderStatus(this, pickupVisit, deliveryVisit)
                }
            }

            setupChangePickupDeliveryButton()
        }
    }

    /**
     * The listener is attached whatever the button's enabled state; updateOrderModificationButton
     * decides whether the button can be clicked at all.
     */
    private fun setupChangePickupDeliveryButton() {
        findViewById<Button>(R.id.btnChangePickupDelivery)?.setOnClickListener {
            // Passes the permissions from the last updateOrderModificationButton run. The result
            // returns through onActivityResult, which reloads the order on RESULT_OK.
            orderId?.run { OrderTimetableActivity.launchForResult(this@OrderDetailActivity, this, allowChangePickup, allowChangeDelivery) }
            lastOrderResponse?.run {
                val currentOrder = orders?.firstOrNull()

                // Tracks the edit-visit event with source "subscription" for SUSCRIPTION orders
                // and "order" otherwise, based on the last stored response.
                if (currentOrder?.orderType?.code == OrderTypeCode.SUSCRIPTION) {
                    AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_ORDER_DETAIL_EDIT_VISIT, hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to "subscription")))
                } else {
                    AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_ORDER_DETAIL_EDIT_VISIT, hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.SOURCE to "order")))
                }
            }
        }
    }

    /**
     * Runs only for LOCAL logistics. It fills the local address, the pickup and delivery dates,
     * the provider name, and up to six days of provider openings. The provider and openings
     * lookups are nested LiveData observations, each removed after its first final result.
     */
    private fun setupOrderJeffHubData(orderResponse: OrdersHistoryResponse, order: Order) {
        if (order.logistics?.code == LogisticsType.LOCAL) {
            findViewById<LinearLayout>(R.id.sectionLocalLayout)?.visible()
            orderResponse.getVisit(order, Visit.VisitTypeCode.PICKUP)?.let { pickupVisit ->
                findViewById<TextView>(R.id.orderLocalAddressTextView)?.run {
                    text = orderResponse.getAddress(pickupVisit)?.toString()
                }
                findViewById<TextView>(R.id.orderLocalPickupDate)?.run {
                    // The pattern gives the day name, two spaces, the day number and the month
                    // name, with the first letter capitalised.
                    text = DateTimeUtils.getStringFromDate(pickupVisit.date, outputFormat = "EEEE  dd MMMM").capitalize()
                }
            }
            orderResponse.getVisit(order, Visit.VisitTypeCode.DELIVERY)?.let { deliveryVisit ->
                findViewById<TextView>(R.id.orderLocalDeliveryDate)?.run {
                    text = DateTimeUtils.getStringFromDate(deliveryVisit.date, outputFormat = "EEEE  dd MMMM").capitalize()
                }
            }

            order.providerId?.let { providerId ->
                viewModel.findProviderByProviderId(providerId).let { providerLiveData ->

                    providerLiveData.observe(this, Observer { providerResource ->
                        when (providerResource?.status) {
                            Resource.Status.SUCCESS -> {

                                // The provider observer is removed on the first SUCCESS, so
                                // openings are requested only once per observation.
                                providerLiveData.removeObservers(this)
                                providerResource.data?.let { provider ->
                                    findViewById<TextView>(R.id.orderLocalProviderTextView)?.text = provider.name

                                    viewModel.findOpeningsForProvider(provider).let { openingsLiveData ->
                                        openingsLiveData.observe(this, Observer { openingsResource ->
                                            when (openingsResource?.status) {
                                                Resource.Status.SUCCESS, Resource.Status.ERROR -> {
                                                    // The container is cleared before each fill. An
                                                    // ERROR result with no data therefore leaves it
                                                    // empty rather than stale.
                                                    findViewById<LinearLayout>(R.id.containerProviderOpenings)?.removeAllViews()
                                                    // Only the first six openings are drawn.
                                                    val openings = openingsResource.data?.take(6)
                                                    openings?.forEach { opening ->
                                                        val dayCell = LayoutInflater.from(this).inflate(
                                                                R.layout.cell_opening_order_detail,
                                                                findViewById<LinearLayout>(R.id.containerProviderOpenings),
                                                                false)

                                                        val dayLabel = dayCell.findViewById<View>(R.id.dayLabel) as? TextView
                                                        dayLabel?.text = DateTimeUtils.getStringFromDate(opening.date, outputFormat = "EEEE").capitalize()
                                                        val dayOpeningSlots = StringBuilder()
                                                        opening.slots.forEach { timeSlot ->
                                                            val timeStart = "${(DateTimeFormat.forPattern("HH:mm").parseDateTime(timeSlot.dateStart)).toString("HH")}h"
                                                            val timeEnd = "${(DateTimeFormat.forPattern("HH:mm").parseDateTime(timeSlot.dateEnd)).toString("HH")}h"
                                                            if (dayOpeningSlots.isNotEmpty()) dayOpeningSlots.append(", ")
                                                            dayOpeningSlots.append("$timeStart-$timeEnd")
                                                        }
                                                        val timeLabel = dayCell.findViewById<View>(R.id.dayOpenings) as? TextView
                                                        timeLabel?.text = dayOpeningSlots.toString()
                                                        findViewById<LinearLayout>(R.id.containerProviderOpenings)?.addView(dayCell)
                                                    }
                                                    // Removed after the first SUCCESS or ERROR, so a
                                                    // later emission does not redraw the container.
                                                    openingsLiveData.removeObservers(this)
                                                }
                                                else -> Unit
                                            }
                                        })
                                    }
                                }
                            }
                            // On error, observation stops and the provider name and openings are
                            // left as they were.
                            Resource.Status.ERROR -> {
                                providerLiveData.removeObservers(this)
                            }
                            else -> Unit
                        }
                    })
                }
            }
        }
    }

    /**
     * Fills the pickup and delivery cards. Dates are parsed with the DATE_FULL formatter and
     * printed in the activity's locale. Hour ranges come from each visit's time slot, and the
     * delayed labels follow each visit's delay flag. Finally the status is applied using the
     * stored order field, so setupOrder must have set it first.
     */
    private fun setupPickupAddresses(pickupAddress: Address, deliveryAddress: Address, pickupVisit: Visit, deliveryVisit: Visit) {
        pickupVisit.apply {
            date?.let {
                findViewById<TextView>(R.id.orderPickupDate).text = DateTimeDefaultFormat.DATE_FULL.getFormatter().parseLocalDate(it).toString("EEEE  dd MMMM", this@OrderDetailActivity.getLocale())
                    .capitalize(this@OrderDetailActivity.getLocale())
            }

            findViewById<TextView>(R.id.orderPickupHour).text = DateTimeUtils.rangeFromTimeSlot(this)
            findViewById<TextView>(R.id.orderPickupAddress).text = pickupAddress.toString()

            if (this.delay == true)
                findViewById<TextView>(R.id.orderPickupDelayed).visible()
            else
                findViewById<TextView>(R.id.orderPickupDelayed).gone()
        }

        deliveryVisit.apply {
            date?.let {
                findViewById<TextView>(R.id.orderDeliveryDate)?.run {
                    text = DateTimeDefaultFormat.DATE_FULL.getFormatter().parseLocalDate(it).toString("EEEE  dd MMMM", this@OrderDetailActivity.getLocale())
                        .capitalize(this@OrderDetailActivity.getLocale())
                }

            }
            findViewById<TextView>(R.id.orderDeliveryHour)?.text = DateTimeUtils.rangeFromTimeSlot(deliveryVisit)
            findViewById<TextView>(R.id.orderDeliveryAddress)?.text = deliveryAddress.toString()

            if (this.delay == true)
                findViewById<TextView>(R.id.orderDeliveryDelayed).visible()
            else
                findViewById<TextView>(R.id.orderDeliveryDelayed).gone()
        }

        order?.orderStatus?.run {
            this@OrderDetailActivity.setOrderStatus(this, pickupVisit, deliveryVisit)
        }
    }

    /**
     * Splits productsOrder by each entry's "source" value: BACKOFFICE and ORDER go to the main
     * list, PROVIDER to the added list. Products that getProduct cannot find are dropped, and the
     * result is returned as a read-only copy.
     */
    private fun getProductEntriesFromOrderResponse(orderResponse: OrdersHistoryResponse, onlyAddedProducts: Boolean = false): List<ProductListOrderDetailAdapter.ProductEntry> {

        val order = orderResponse.order ?: return emptyList()
        val productEntries = mutableListOf<ProductListOrderDetailAdapter.ProductEntry>()

        order.productsOrder?.filter {
            val mapSource = try {
                // A missing or non-string source becomes an empty name, and valueOf throws for
                // that or any unknown name. Such entries fall back to ORDER and land in the main
                // list.
                Product.PRODUCT_SOURCE.valueOf((it["source"] as? String ?: "").toUpper())
            } catch (exception: Exception) {
                Product.PRODUCT_SOURCE.ORDER
            }
            when (mapSource) {
                Product.PRODUCT_SOURCE.BACKOFFICE,
                Product.PRODUCT_SOURCE.ORDER -> !onlyAddedProducts
                Product.PRODUCT_SOURCE.PROVIDER -> onlyAddedProducts
            }
        }?.forEach { ordersProducts ->
            val productId = ordersProducts["productId"] as? String ?: ""
            // The quantity is read as a Double and truncated; 2.0 becomes 2, and a missing or
            // non-Double value becomes 0.
            val quantity: Int = (ordersProducts["quantity"] as? Double)?.toInt() ?: 0
            orderResponse.getProduct(productId)?.run {
                productEntries.add(ProductListOrderDetailAdapter.ProductEntry(this, quantity))
            }
        }
        return productEntries.toList()
    }

    /**
     * Adjusts the screen by status, then passes the same status to updateOrderModificationButton,
     * which can override the change button set here. A null status code does nothing. Any
     * exception thrown inside is discarded, so the remaining setup still runs.
     */
    private fun setOrderStatus(orderStatus: OrderStatus, pickupVisit: Visit, deliveryVisit: Visit?) {
        try {

            orderStatus.code?.let {
                when (it) {
                    OrderStatus.STATUS.CREATED,
                    OrderStatus.STATUS.WAITING_PICKUP -> {
                        // Before pickup, the change button is shown. The change-info layout is
                        // hidden only for LOCAL orders. PENDING is not part of this branch and
                        // falls to else.
                        findViewById<Button>(R.id.btnChangePickupDelivery)?.visible()
                        if (order?.logistics?.code == LogisticsType.LOCAL)
                            findViewById<LinearLayout>(R.id.changeOrderInfoLayout)?.gone()
                        else
                            findViewById<LinearLayout>(R.id.changeOrderInfoLayout)?.visible()
                    }

                    OrderStatus.STATUS.PICKED_UP,
                    OrderStatus.STATUS.WASHED,
                    OrderStatus.STATUS.WASHING,
                    OrderStatus.STATUS.DELIVERY,
                    OrderStatus.STATUS.WAITING_DELIVERY -> {
                        findViewById<LinearLayout>(R.id.orderLocalPickupLayout)?.visible()
                        findViewById<LinearLayout>(R.id.orderLocalDeliveryLayout)?.visible()
                    }
                    OrderStatus.STATUS.DELIVERED -> {
                        findViewById<LinearLayout>(R.id.orderLocalPickupLayout)?.visible()
                        findViewById<LinearLayout>(R.id.orderLocalDeliveryLayout)?.visible()
                        // Only delivered orders look up their rating.
                        retrieveOrderRate()
                    }
                    OrderStatus.STATUS.CANCELLED -> {
                        findViewById<Button>(R.id.btnChangePickupDelivery)?.gone()
                        findViewById<TextView>(R.id.changeOrderInfoTextView)?.visible()
                        findViewById<TextView>(R.id.changeOrderInfoTextView)?.text = getText(R.string.cancelOrder_OrderCanceled)
                    }
                    else -> Unit
                }
                updateOrderModificationButton(it, pickupVisit, deliveryVisit)
            }

        } catch (exception: Exception) {
        }
    }

    /**
     * Decides whether the pickup and delivery visits can still be changed. It starts from both
     * allowed, applies the visit times, then the status, then the delivered and cancelled
     * overrides. The outcome sets the button's visibility, enabled state and label and the info
     * text, and is stored for the timetable launch.
     */
    private fun updateOrderModificationButton(statusCode: OrderStatus.STATUS, pickupVisit: Visit, deliveryVisit: Visit?) {
        var allowChangePickup = true
        var allowChangeDeliver = true
        var modificationText = ""

        var visitPickUpDelivered = false
        var orderDelivered = false
        var orderCancelled = false

        try {
            pickupVisit.date?.run {
                // Joins the visit date and timeSlotStart with a space. The time must include
                // seconds to match the pattern; otherwise parsing throws, the stack trace is
                // printed, and the flag keeps its default.
                val pickupVisitPreviousDate = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss").parseDateTime("${pickupVisit.date} ${pickupVisit.timeSlotStart}")
                allowChangePickup = !DateTime().isAfter(pickupVisitPreviousDate)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            deliveryVisit?.let { visit ->
                visit.date?.run {
                    val deliveryVisitPreviousDate = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss").parseDateTime("${visit.date} ${visit.timeSlotStart}")
                    // Once the delivery slot's start has passed, visitPickUpDelivered later blocks
                    // both changes and disables the button, whatever the status.
                    visitPickUpDelivered = DateTime().isAfter(deliveryVisitPreviousDate)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Example: WAITING_PICKUP, with the pickup slot already started and the delivery slot
        // still ahead, gives pickup false and delivery true. The button is then enabled, labeled
        // cancelOrder_ChangeData, and the info text is hidden.
        when (statusCode) {
            OrderStatus.STATUS.PICKED_UP,
            OrderStatus.STATUS.WASHING,
            OrderStatus.STATUS.WASHED,
            OrderStatus.STATUS.WAITING_DELIVERY -> {
                allowChangePickup = false
            }
            OrderStatus.STATUS.DELIVERY -> {
                allowChangePickup = false
                allowChangeDeliver = false
                modificationText = getString(R.string.change_pickup_delivery_visit_delivering_info)
            }
            OrderStatus.STATUS.DELIVERED -> {
                allowChangePickup = false
                allowChangeDeliver = false
                orderDelivered = true
            }
            OrderStatus.STATUS.CANCELLED -> {
                allowChangePickup = false
                allowChangeDeliver = false
                orderCancelled = true
            }
            else -> Unit
        }

        // Shown here unconditionally; the delivered or cancelled check below can hide it again.
        findViewById<Button>(R.id.btnChangePickupDelivery)?.visible()

        // This text replaces the DELIVERY status text when the delivery slot has already started.
        if (visitPickUpDelivered) {
            modificationText = getString(R.string.change_pickup_delivery_visit_delivered_info)
            allowChangePickup = false
            allowChangeDeliver = false
        }

        // Cancelled text is applied last, so it wins over the delivered-visit text.
        if (orderCancelled) {
            modificationText = getString(R.string.cancelOrder_OrderCanceled)
        }

        if (orderDelivered || orderCancelled) {
            findViewById<Button>(R.id.btnChangePickupDelivery)?.gone()
            allowChangePickup = false
            allowChangeDeliver = false
        }

        // Example: CANCELLED gives both false, so the button is disabled and also hidden, and the
        // info text shows cancelOrder_OrderCanceled.
        findViewById<Button>(R.id.btnChangePickupDelivery).isEnabled = (allowChangePickup || allowChangeDeliver) && !visitPickUpDelivered

        if (!visitPickUpDelivered && (allowChangePickup || allowChangeDeliver)) {
            findViewById<TextView>(R.id.changeOrderInfoTextView).gone()
        } else {
            findViewById<TextView>(R.id.changeOrderInfoTextView).visible()
        }

        // The info text is overwritten with modificationText only when neither change is allowed,
        // and modificationText can still be empty at that point.
        if (!allowChangePickup) {
            findViewById<Button>(R.id.btnChangePickupDelivery)?.text = getString(R.string.cancelOrder_ChangeData)
            if (!allowChangeDeliver) {
                findViewById<TextView>(R.id.changeOrderInfoTextView)?.text = modificationText
                findViewById<TextView>(R.id.changeOrderInfoTextView)?.visible()
            }
        }

        // Stored only now, so setupChangePickupDeliveryButton launches the timetable with the
        // final values.
        this.allowChangePickup = allowChangePickup
        this.allowChangeDelivery = allowChangeDeliver
    }

    /**
     * Requests the order's rating and gives OrderRateCallback two handlers, as setupRateContainer
     * and setupRateButton. One fills the stars and hides the rating button. The other shows the
     * button, which opens NewRateServiceDialog for the id it was given.
     */
    private fun retrieveOrderRate() {
        val onRateFound: (Int) -> Unit = { rate ->
            findViewById<Button>(R.id.sectionRatingButton)?.gone()
            findViewById<ConstraintLayout>(R.id.ratedServiceContainer)?.visible()
            selectStarFromRate(rate)
        }

        val onNoRateFound: (String) -> Unit = { ratingId ->
            findViewById<Button>(R.id.sectionRatingButton)?.visible()
            findViewById<ConstraintLayout>(R.id.ratedServiceContainer)?.gone()

            findViewById<Button>(R.id.sectionRatingButton)?.setOnClickListener {
                // The dialog's rated handler receives onRateFound, the same handler used for a
                // found rating.
                val serviceRateListener = RateSelectedHandler(setupRateContainer = onRateFound, activity = this)
                val contactUsAction = OpenContactUsAction(activity = this)

                NewRateServiceDialog.newInstance(
                        orderId = ratingId,
                        onContactRequested = contactUsAction,
                        onOrderRated = serviceRateListener
                ).show(supportFragmentManager, "ORDER_RATE_DIALOG")

                AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_OPEN_SURVEY))
            }
        }
        // No request is made while orderId is null, so the rating UI keeps its layout defaults.
        orderId?.let { orderId ->
            ApiService.getService(OrderService::class.java).findOrderRatingByOrderId(orderId)
                    .enqueue(OrderRateCallback(setupRateContainer = onRateFound, setupRateButton = onNoRateFound, orderId = orderId))
        }

    }

    /**
     * Fills the first rate children of the stars container. For example, 3 fills children 0, 1 and
     * 2. Indexes past the last child return null and are skipped, 0 or less fills nothing, and
     * stars are never reset to empty.
     */
    private fun selectStarFromRate(rate: Int) {
        for (index in 0 until rate) {
            (findViewById<LinearLayout>(R.id.reviewStarsContainer).getChildAt(index) as? ImageView)?.setImageResource(R.drawable.ic_star_filled)
        }
    }

    /**
     * Shows progress, rewires the views, forces a reload and sets RESULT_OK so the caller sees a
     * change. Handler() binds to the calling thread's looper.
     */
    override fun orderCanceled() {
        showProgress()
        setupViews()
        loadOrder(true)
        setResult(Activity.RESULT_OK)

        // Gives the server time to process the cancellation before hiding the progress
        Handler().postDelayed({
            hideProgress()
        }, SERVER_PROCESSING_TIME_FOR_CANCELLING_ORDER)
    }

    suspend fun getLocaleForCountryCode(countryCode: String?): Locale {
        // A null country code, or a Left from the localization service, falls back to the device
        // default locale. A Right builds the Locale from the tag's language and region.
        if (countryCode == null) return Locale.getDefault()
        return when (val localeEither = localizationService.getDefaultLocaleTagForCountry(countryCode)) {
            is Either.Right -> localeEither.b.run { Locale(language, region) }
            is Either.Left -> Locale.getDefault()
        }
    }

    /**
     * Builds InAppReviewHelper with a ReviewManager for this activity. The rating is passed with a
     * threshold of 4, and the lambda given to start tracks the in-app review event.
     */
    fun handleShowInAppReview(rating: Int) {
        InAppReviewHelper(ReviewManagerFactory.create(this), this)
            .start(level = InAppReviewHelper.Level.Conditional(fromValueToShow = 4, rating = rating)) {
                eventTracker.trackEvent(LaundryMainAnalyticEvents.NavigationViewInAppReview)
            }
    }

    /**
     * Sums unit price times quantity. Tax-inclusive prices use price, otherwise priceWithoutVat,
     * and a null price counts as 0. For example, entries of 3.5×2 and 4.0×1 sum to 11.0.
     */
    private fun getSubtotalFromProducts(
        products: List<ProductListOrderDetailAdapter.ProductEntry>,
        isPriceIncludingTax: Boolean
    ): Double {
        return products.sumOf {
            val unitPrice = if (isPriceIncludingTax) {
                it.product.price
            } else {
                it.product.priceWithoutVat?.toDouble()
            } ?: 0.0

            unitPrice * it.productQuantity
        }
    }

    /**
     * Builds the tax summary rows unless the provider is tax-exempt, in which case nothing is
     * added. The order of rows is: bold subtotal, separator, delivery price, positive
     * minimum-order increment, positive discount, then the totals from setTotalTaxes.
     */
    private fun setupTaxes(orderResponse: OrdersHistoryResponse, order: Order) {
        lifecycleScope.launch {
            val isExemptFromTaxes = viewModel.getIsExemptFromTaxes(order.providerId.orEmpty())
            if (isExemptFromTaxes)
                return@launch

            val taxesRows = mutableListOf<RowView>()
            val ordersProducts = getProductEntriesFromOrderResponse(orderResponse, false)
            val addedProducts = getProductEntriesFromOrderResponse(orderResponse, true)

            var orderSubTotal = 0.0

            // getShowTaxes picks whether unit prices include taxes. It is asked again for the
            // added products, with the same providerId.
            orderSubTotal += getSubtotalFromProducts(
                ordersProducts,
                isPriceIncludingTax = viewModel.getShowTaxes(order.providerId.orEmpty())
            )

            if (addedProducts.isNotEmpty()) {
                orderSubTotal += getSubtotalFromProducts(
                    addedProducts,
                    isPriceIncludingTax = viewModel.getShowTaxes(order.providerId.orEmpty())
                )
            }

            taxesRows.add(RowView.SimpleRow(getString(R.string.laundry_bottomSheet_subtotal_label), getAmountByLocale(orderSubTotal, getLocaleForCountryCode(order.countryCode)), TextType.Bold))
            taxesRows.add(RowView.Separator)

            // Added whenever totalDeliveryPrice is non-null, including a value of 0.
            order.totalDeliveryPrice?.run {
                addTaxesLine(totalPrice = null, countryCode = order.countryCode, itemLabel = getString(R.string.pickdrop), amount = this, taxesLines = taxesRows)
            }

            order.totalOrderPriceIncrement?.run {
                if (this > 0.0)
                    // Only this row gets totalPrice, which makes addTaxesLine build the row with
                    // an info popup.
                    addTaxesLine(totalPrice = order.totalPrice, countryCode = order.countryCode, itemLabel = getString(R.string.minorder), amount = this, taxesLines = taxesRows)
            }

            order.totalPriceDiscount?.run {
                if (this > 0.0)
                    addTaxesLine(totalPrice = null, countryCode = order.countryCode, itemLabel = getString(R.string.discount), amount = this, taxesLines = taxesRows)
            }

            setTotalTaxes(order, taxesRows)
        }
    }


    /**
     * Chooses the row type by comparing itemLabel to localized strings. The discount label gets a
     * leading minus, so 5 shows as "-" plus the formatted 5. The minimum-order label gets a button
     * row whose popup text embeds the formatted totalPrice, or a plain row when totalPrice is
     * null. Any other label gets a plain row.
     */
    private suspend fun addTaxesLine(
        countryCode: String?,
        itemLabel: String,
        amount: Double,
        taxesLines: MutableList<RowView>,
        totalPrice: Double?
    ) {
        val locale = getLocaleForCountryCode(countryCode)

        val formattedAmount = getAmountByLocale(amount, locale)
        when (itemLabel) {
            getString(R.string.discount) -> taxesLines.add(RowView.SimpleRow(title = itemLabel, amount = "-$formattedAmount", textType = TextType.Regular))
            getString(R.string.minorder) ->
                totalPrice?.let { price ->
                    val formattedTotalPrice = getAmountByLocale(price, locale)
                    taxesLines.add(
                            RowView.SimpleRowWithButton(title = itemLabel, amount = formattedAmount, taxesDetailInfo = listOf(
                                    SubRowView.SimpleRow(
                                            title = getString(R.string.minorder),
                                            amount = "",
                                            textType = TextType.Bold
                                    ),
                                    SubRowView.SimpleRow(
                                            title = getString(R.string.minorder_popup_info, formattedTotalPrice),
                                            amount = "",
                                            textType = TextType.Regular
                                    )
                            ), textType = TextType.Regular, btnIconId = R.drawable.ds_icon_info_circle_24dp)
                    )
                } ?: taxesLines.add(RowView.SimpleRow(title = itemLabel, amount = formattedAmount, textType = TextType.Regular))
            else -> taxesLines.add(RowView.SimpleRow(title = itemLabel, amount = formattedAmount, textType = TextType.Regular))
        }
    }

    /**
     * Appends a separator, then on each emission of setTaxesTotal adds the returned rows and shows
     * the summary. The total price is passed as an empty string when null. A null taxSummary
     * returns right after the separator, so no summary fragment is shown.
     */
    private suspend fun setTotalTaxes(order: Order, taxesLines: MutableList<RowView>) {
        val locale = getLocaleForCountryCode(order.countryCode)
        val totalPrice = order.totalPrice?.let { getAmountByLocale(it, locale) } ?: ""

        taxesLines.add(RowView.Separator)

        viewModel.setTaxesTotal(this, totalPrice, order.taxSummary ?: return, order.providerId.orEmpty(), locale).observe(this, Observer {
            taxesLines.addAll(it)
            showTaxesSummary(taxesLines)
        })
    }

    /**
     * replace swaps any earlier summary in the container instead of stacking fragments on a
     * reload.
     */
    private fun showTaxesSummary(taxesLines: List<RowView>) {
        val taxesDetailFragment = TaxesDetailFragment.newInstance(taxesLines)

        // The container id comes from com.eltetix.app.R, not from the com.melnemex.R used elsewhere
        // here.
        supportFragmentManager.beginTransaction()
            .replace(com.eltetix.app.R.id.fragmentTaxesDetail, taxesDetailFragment)
            .commit()
    }

}
