/*
 * Shows the signed-in customer's current subscription and drives the flows for fixing its payment
 * errors. onViewCreated wires retry and pull-to-refresh to requestData; a successful detail
 * request hands the first subscription and its products to setupData, which fills the price, error
 * banner, next order, per-product quota rows and extras, and installs the click handlers. Payment
 * fixes run through startActivityForResult: onActivityResult handles REQUEST_ADD_PAYMENT by
 * calling paySubscriptionNewCard, whose success calls controlSubscription, whose success calls
 * requestData again. subscriptionId and subscriptionPeriodId are written by setupData and read by
 * those two calls, and the shared progress dialog is shown before each step and dismissed by the
 * callbacks. A rating dialog is offered at most once per process, and pending actions are only
 * reported to analytics.
 */
package com.eltetix.ui.main.subscriptions

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import arrow.core.Either
import arrow.core.getOrElse
import com.google.android.play.core.review.ReviewManagerFactory
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.track
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.AuxFragmentTypes
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.session.data.prefs.PrefsManager
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.getLocale
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.enable
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.framework.util.InAppReviewHelper
import com.melnemex.generic.util.KLog
import com.melnemex.generic.util.date.DateTimeDefaultFormat
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.EmbeddedCustomerSubscription
import com.eltetix.data.models.Product
import com.eltetix.data.models.Subscription
import com.eltetix.data.models.SubscriptionErrorCode
import com.eltetix.data.models.SubscriptionErrorType
import com.eltetix.data.models.SubscriptionOrder
import com.eltetix.data.models.order.OrderStatus
import com.eltetix.data.models.order.Visit
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.Projection
import com.eltetix.data.network.remote.SubscriptionService
import com.eltetix.managers.AccountManager
import com.eltetix.managers.WalkthroughHelper
import com.eltetix.ui.AuxFragmentActivity
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.alerts.newrateservice.presentation.NewRateServiceDialog
import com.eltetix.ui.help.presentation.entryPoints.contactUs.ContactUsActivity
import com.eltetix.ui.laundrymain.data.LaundryMainAnalyticEvents
import com.eltetix.ui.main.SharedToolbarListener
import com.eltetix.ui.main.orders.detail.OrderDetailActivity
import com.eltetix.ui.main.orders.detail.OrderSubscriptionRestoreTimetableActivity
import com.eltetix.ui.main.welcome.data.analytic.PendingActionsAnalyticEvents
import com.eltetix.ui.main.welcome.domain.GetUserPendingActions
import com.eltetix.utils.extensions.toUpper
import com.eltetix.viewmodels.OrderViewModel
import com.eltetix.zzz.framework.extension.createProgressDialog
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_customer_subscription.*
import kotlinx.coroutines.launch
import org.joda.time.format.DateTimeFormat
import org.koin.android.ext.android.inject

/**
 * Hilt's Gradle plugin generates Hilt_CustomerSubscriptionFragment as the real superclass, which
 * is why the annotation names Fragment as the base explicitly.
 */
@AndroidEntryPoint(Fragment::class)
class CustomerSubscriptionFragment : Hilt_CustomerSubscriptionFragment(), SharedToolbarListener {
    /**
     * Set from the loaded subscription in setupData and read by controlSubscription. While it is
     * null, controlSubscription sends nothing.
     */
    var subscriptionId: String? = null
    /**
     * Written only in the payment-error branch of setupData, from the first subscription period.
     * paySubscriptionNewCard does nothing while it is null.
     */
    var subscriptionPeriodId: String? = null
    /**
     * One progress dialog shared by every payment step. It is shown before a step starts and
     * dismissed by the network callbacks or by onActivityResult.
     */
    private var dialog: ProgressJeffDialog? = null

    /**
     * The toolbar shows a title for this screen.
     */
    override val showTitle: Boolean get() = true

    /**
     * The toolbar hides the address for this screen.
     */
    override val showAddress: Boolean get() = false

    /**
     * String resource used as the toolbar title.
     */
    override val title: Int get() = R.string.menu_drawer_subscription_title
    /**
     * Scoped to this fragment, so it lives as long as the fragment does.
     */
    private val orderViewModel: OrderViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_customer_subscription, container, false)

    /**
     * Order matters here: the dialog must exist before requestData runs, because the payment
     * callbacks reuse it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays null if the fragment has no activity. Every later use goes through ?., so the
        // dialog is then simply skipped.
        dialog = activity?.createProgressDialog()

        AnalyticEvent.EVENT_ID.NAVIGATION_VIEW_MY_SUBSCRIPTION.track()

        // The flag lives in the companion object, so it is shared by all instances for the life of
        // the process. Once any instance shows the rating dialog, no later view creation offers it
        // again.
        if (!isDialogRatingShowed) {
            // The callback receives an order id and a subscription id. The subscription id is not
            // used here.
            orderViewModel.hasOrderNotRating { orderId, subscriptionId ->
                AnalyticsManager.trackEvent(
                    AnalyticEvent(
                        id = AnalyticEvent.EVENT_ID.ACTION_CLICK_OPEN_SURVEY
                    )
                )
                // A null orderId returns from the lambda before the dialog is shown and before the
                // flag is set, so the check repeats on the next view creation.
                NewRateServiceDialog.newInstance(orderId ?: return@hasOrderNotRating,
                    rateServiceDismissed@ {

                    }, rateServiceDone@ {
                        // A completed rating passes its value on, so the in-app review prompt can
                        // depend on it.
                        handleShowInAppReview(it)
                    }).show(
                    parentFragmentManager, "NewRateServiceDialog"
                )
                // Set only after show() has been called, so the guard covers later views only, not
                // this one.
                isDialogRatingShowed = true
            }
        }


        // The retry button sits inside timeoutContainer, which requestData shows on failure or on
        // an empty result.
        btnRetry?.setOnClickListener {
            requestData()
        }

        // Pull-to-refresh reloads the same data. Only the success path resets isRefreshing.
        swipeRefreshLayout?.setOnRefreshListener {
            requestData()
        }
        // First load, run every time the view is created.
        requestData()
    }

    /**
     * Hides the spinner that the next-order click shows before opening the order detail, so the
     * spinner is gone when the user comes back.
     */
    override fun onStop() {
        progressBarLoadingNextOrder?.gone()
        super.onStop()
    }

    /**
     * Starts two independent jobs: the subscription detail request, which fills the screen, and a
     * coroutine that only reports pending actions to analytics. Neither waits for the other.
     */
    private fun requestData() {
        // Shows the loader and clears any earlier error state before the request goes out.
        progressBar?.visible()
        timeoutContainer?.gone()

        // Asks for the current customer's subscription detail with Projection.INFO. The response
        // carries both the subscriptions and the product catalogue.
        ApiService.getService(SubscriptionService::class.java)
            .customerSubscriptionDetail(AccountManager.customer.id, Projection.INFO)
            .enqueue(object : ApiCallback2<EmbeddedCustomerSubscription>() {
                override fun onSuccess(response: EmbeddedCustomerSubscription?) {
                    progressBar?.gone()
                    swipeRefreshLayout?.isRefreshing = false
                    // Only element 0 of the embedded subscription list is rendered. Any other
                    // subscriptions are ignored.
                    val subscription = response?.subscriptions?.embedded?.subscriptions?.get(0)

                    // products may be null. setupData and showFaqs then skip the product rows and
                    // pass null on.
                    if (subscription != null) {
                        val products = response.products?.embedded?.products
                        setupData(subscription, products)
                        // The FAQ listener is replaced on each success, so it always captures the
                        // latest subscription and products.
                        btnSubscriptionViewFaqs?.setOnClickListener {
                            showFaqs(subscription, products)
                        }
                    } else {
                        // With no subscription in the response, the timeout container with its
                        // retry button doubles as the empty state.
                        timeoutContainer?.visible()
                    }
                }

                // On failure the loader is hidden and the retry container is shown. Views filled
                // by an earlier success are left as they were.
                override fun onError(error: ApiCallback2.Error) {
                    KLog.e("onError: $error")
                    progressBar?.gone()
                    timeoutContainer?.visible()
                }
            })

        // lifecycleScope follows the fragment's lifecycle, so the coroutine is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            // Returns an Arrow Either. The Left case is treated as having no pending actions
            // instead of being reported.
            val pendingActionsEither = getUserPendingActions()
            val pendingActions = when (pendingActionsEither) {
                is Either.Right -> {
                    // b is the value held by Either.Right in this Arrow API.
                    pendingActionsEither.b
                }

                is Either.Left -> {
                    // A failure falls back to an empty list, so the analytics event below is
                    // skipped.
                    emptyList()
                }
            }
            // Only the first pending action is tracked. An empty list sends no event.
            val firstSubsWithActionRequired = pendingActions.firstOrNull()
            firstSubsWithActionRequired?.let { action ->
                eventTracker.trackEvent(
                    PendingActionsAnalyticEvents.NavigationViewSubsActionRequired(
                        action.actionType
                    )
                )
            }
        }
    }

    /**
     * Fills every section of the dashboard from one subscription. The error branch must run before
     * the next-order section, because that section reads errorContainer's visibility to decide
     * whether the card becomes clickable.
     */
    private fun setupData(subscription: Subscription, products: List<Product>?) {
        KLog.i("products: $products")


        // Titulo suscripcion
        subscription.subscriptionType?.apply {
            // Text is the formatted price, a slash, then the periodicity text; a null price is
            // formatted as 0.0. For example, a price of 20.0 with a monthly periodicity becomes
            // the formatted 20.0 followed by "/" and the periodicity text.
            subscriptionPrice?.text =
                "${CountryLocale.getFormattedPriceWithCurrency(this.price ?: 0.0)}/${this.subscriptionTypePeriodicity?.periodicityAsString(
                    requireContext()
                )}"
            // Title uses the localized name of the subscription type.
            subscriptionTitle?.text = this.getLocalizedName()
        }

        // error suscripcion
        subscriptionId = subscription.id
        // The error views are only touched when both the status and the error object are non-null.
        // Otherwise the error container keeps whatever visibility it already had.
        if (subscription.subscriptionStatus != null) {
            // Three outcomes: a payment error with a real code shows the banner and dialog; a
            // missing time slot for order generation shows the order-generation state; anything
            // else resets the error UI.
            subscription.subscriptionError?.let { errorSubscription ->
                if ((errorSubscription.subscriptionErrorType == SubscriptionErrorType.RENEW_PAYMENT_ERROR
                            || errorSubscription.subscriptionErrorType == SubscriptionErrorType.EXTRA_PAYMENT_ERROR)
                    && errorSubscription.subscriptionErrorCode != SubscriptionErrorCode.NONE
                ) {
                    // The outer check has already limited the type to RENEW or EXTRA payment
                    // errors, so exactly one of these four branches matches, split on whether the
                    // code is ACCOUNT_NOT_FOUND. For example, RENEW with ACCOUNT_NOT_FOUND uses
                    // the nocount texts and ic_group. A null code counts as not ACCOUNT_NOT_FOUND.
                    if (errorSubscription.subscriptionErrorType == SubscriptionErrorType.RENEW_PAYMENT_ERROR
                        && errorSubscription.subscriptionErrorCode == SubscriptionErrorCode.ACCOUNT_NOT_FOUND
                    ) {
                        titleNotificationError?.text =
                            getString(R.string.title_notification_error_renovation_nocount)
                        icNotificationError?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_group
                            )
                        )
                        btnNotificationError?.text =
                            getString(R.string.btn_notification_error_renovation_nocount).toUpper()
                    } else if (errorSubscription.subscriptionErrorType == SubscriptionErrorType.RENEW_PAYMENT_ERROR
                        && errorSubscription.subscriptionErrorCode != SubscriptionErrorCode.ACCOUNT_NOT_FOUND
                    ) {
                        titleNotificationError?.text = getString(R.string.title_notification_error_renovation)
                        icNotificationError?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_group
                            )
                        )
                        btnNotificationError?.text =
                            getString(R.string.btn_notification_error_renovation).toUpper()
                    } else if (errorSubscription.subscriptionErrorType == SubscriptionErrorType.EXTRA_PAYMENT_ERROR
                        && errorSubscription.subscriptionErrorCode != SubscriptionErrorCode.ACCOUNT_NOT_FOUND
                    ) {
                        // Excess payment errors use the ic_no_laundry icon. Renewal errors use
                        // ic_group.
                        titleNotificationError?.text = getString(R.string.title_notification_error_excess)
                        icNotificationError?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_no_laundry
                            )
                        )
                        btnNotificationError?.text =
                            getString(R.string.btn_notification_error_excess).toUpper()
                    } else if (errorSubscription.subscriptionErrorType == SubscriptionErrorType.EXTRA_PAYMENT_ERROR
                        && errorSubscription.subscriptionErrorCode == SubscriptionErrorCode.ACCOUNT_NOT_FOUND
                    ) {
                        titleNotificationError?.text =
                            getString(R.string.title_notification_error_excess_nocount)
                        icNotificationError?.setImageDrawable(
                            ContextCompat.getDrawable(
                                requireContext(),
                                R.drawable.ic_no_laundry
                            )
                        )
                        btnNotificationError?.text =
                            getString(R.string.btn_notification_error_excess_nocount).toUpper()
                    }


                    // id periodo
                    subscription.subscriptionPeriods?.firstOrNull()?.let {
                        // Only stored on the payment-error path, which is where
                        // paySubscriptionNewCard needs it.
                        subscriptionPeriodId = it.id
                    }

                    // Making the banner visible also stops the next-order section below from
                    // adding its click listener, because that section runs only when
                    // errorContainer is GONE.
                    errorContainer?.visible()
                    // Opens the error detail screen for a result, which comes back to
                    // onActivityResult under PaymentErrorDetailActivity.REQUEST_CODE. A null error
                    // code or a detached fragment makes the tap do nothing apart from the
                    // analytics event.
                    errorContainer?.setOnClickListener {
                        eventTracker.trackEvent(PendingActionsAnalyticEvents.ActionClickSubsActionRequired)
                        if (activity != null
                            && errorSubscription.subscriptionErrorCode != null
                        ) {
                            PaymentErrorDetailActivity.launchForResult(
                                this,
                                errorSubscription.subscriptionErrorType,
                                errorSubscription.subscriptionErrorCode
                            )
                        }
                    }

                    // Disables itself and shows the dialog before leaving the screen, so repeated
                    // taps cannot start parallel payment flows. onActivityResult or the network
                    // callbacks enable it again.
                    btnNotificationError?.setOnClickListener {
                        dialog?.show()
                        btnNotificationError?.isEnabled = false
                        openAddPaymentMethod()
                    }
                    // A new ErrorSubscriptionDialog is created on every render that hits this
                    // branch, so each successful reload with a payment error pops it up again.
                    if (errorSubscription.subscriptionErrorCode != null) {
                        val dialogError = ErrorSubscriptionDialog.newInstance(
                            errorSubscription.subscriptionErrorType,
                            errorSubscription.subscriptionErrorCode
                        )
                        // The dialog's button follows the same path as btnNotificationError:
                        // disable, show progress, open the payment screen.
                        dialogError.callback = object : ErrorSubscriptionDialog.ErrorSubscriptionListener {
                            override fun onButtonClicked() {
                                btnNotificationError?.isEnabled = false
                                dialog?.show()
                                openAddPaymentMethod()
                            }
                        }
                        activity?.let {
                            // The dialog is shown only when BaseActivity.isActivityInBackground
                            // reports false for the host activity.
                            if (!BaseActivity.isActivityInBackground(it)) {
                                // Shown through fragmentManager with an empty tag, and skipped
                                // when there is no manager.
                                fragmentManager?.let { fm -> dialogError.show(fm, "") }
                            }
                        }
                    }

                    // Half transparency marks the quota and next-order sections as affected by the
                    // payment error. The reset branch below restores them to 1.
                    quotaConstraint?.alpha = 0.5f
                    nextOrderConstraint?.alpha = 0.5f
                } else if (errorSubscription.subscriptionErrorType == SubscriptionErrorType.ORDER_GENERATION_ERROR
                    && errorSubscription.subscriptionErrorCode == SubscriptionErrorCode.TIME_SLOT_NOT_AVAILABLE
                ) {
                    // A missing time slot for the generated order switches the next-order card to
                    // its disabled grey state with a reschedule button.
                    showOrderGeneratinoErrorInfo(subscription)
                } else {
                    // Clean subscription error stuff view
                    hideOrderGeneratinoErrorInfo()
                    errorContainer?.gone()
                    quotaConstraint?.alpha = 1f
                    nextOrderConstraint?.alpha = 1f
                }
            }
        }

        // next order
        subscription.subscriptionPeriods?.firstOrNull()?.let { period ->
            period.subscriptionOrders?.firstOrNull()?.let { order ->
                if (errorContainer?.visibility == View.GONE) {
                    // Each render replaces the click listener. The next order's id is passed
                    // along, and the repeat button is turned off for subscription orders.
                    nextOrderContainer?.setOnClickListener {
                        AnalyticEvent.EVENT_ID.ACTION_CLICK_NEXT_ORDER.track()
                        // The spinner stays up until onStop hides it once the detail screen covers
                        // this one.
                        progressBarLoadingNextOrder?.visible()

                        val intent = Intent(activity, OrderDetailActivity::class.java)
                        intent.putExtra("EXTRA_ORDER_ID", order.orderId)
                        intent.putExtra("TAG_ORDER_SUBSCRIPTION", true)
                        intent.putExtra("ENABLE_REPEAT_BUTTON", false)
                        // A RESULT_OK from the detail screen reloads the dashboard through
                        // REQUEST_CODE_SHOW_DETAIL.
                        startActivityForResult(intent, REQUEST_CODE_SHOW_DETAIL)
                    }
                }


                // Fills pickup and delivery from the same order. This runs after
                // hideOrderGeneratinoErrorInfo, so the texts it does not clear are refilled here.
                fillPickupAndDeliveryData(order)

                // Status icon of the next order
                when (order.subscriptionOrderStatus.code) {
                    // For CREATED and PICKUP the pickup icon is used only if the order has a
                    // PICKUP visit. Statuses not listed, or a missing visit, keep the icon that is
                    // already set.
                    OrderStatus.STATUS.CREATED, OrderStatus.STATUS.PICKUP -> {
                        order.subscriptionOrderVisits.firstOrNull { it.visitTypeCode == Visit.VisitTypeCode.PICKUP }
                            ?.let {
                                nextOrderStatusImage?.setImageResource(R.drawable.ic_order_status_pickup)
                            }
                    }

                    OrderStatus.STATUS.WASHING, OrderStatus.STATUS.WASHED -> {
                        nextOrderStatusImage?.setImageResource(R.drawable.ic_order_status_washing)
                    }

                    // DELIVERY shows the delivery icon only when a DELIVERY visit exists.
                    OrderStatus.STATUS.DELIVERY -> {
                        order.subscriptionOrderVisits.firstOrNull { it.visitTypeCode == Visit.VisitTypeCode.DELIVERY }
                            ?.let {
                                nextOrderStatusImage?.setImageResource(R.drawable.ic_order_status_delivery)
                            }
                    }

                    else -> {
                    }
                }

                // The card and its heading become visible whenever the first period has an order,
                // even when the card is not clickable.
                nextOrderContainer?.visible()
                nextOrderTitle?.visible()
            }

            // Periodo
            subscriptionCaducity?.text =
                getString(
                    R.string.subscription_period_formatted,
                    DateTimeDefaultFormat.DATE_FULL.getFormatter().parseLocalDate(period.end)
                        .toString(DateTimeFormat.shortDate().withLocale(context?.getLocale()))
                )
            // The label above takes period.end, parses it with the DATE_FULL formatter and prints
            // it as a locale short date inside subscription_period_formatted. A period always
            // shows this line.
            subscriptionCaducity?.visible()

            // Productos, cuotas y  consumo
            subscriptionProductsContainer?.removeAllViews()
            // Both accumulators span every product row of this period. They decide whether the
            // extras total and the walkthrough appear.
            var hasPayments = false
            var totalExtraAmount = 0.0

            // One row per quota entry, in the order the period lists them.
            period.quotaSubscriptionPeriods.forEach { quotaSubs ->

                val product = products?.firstOrNull { it.id == quotaSubs.subscriptionProduct.productId }

                // A quota whose product id is not in the catalogue gets no row and adds nothing to
                // the extras total.
                if (product != null) {

                    subscriptionProductsContainer?.let { container ->
                        activity?.let { activity ->
                            val inflater = LayoutInflater.from(activity)
                            // Inflated with attachToRoot false so the row's layout params come
                            // from the container. The row is attached explicitly with addView
                            // below.
                            val productSubscriptionView =
                                inflater.inflate(
                                    R.layout.cell_product_subscription,
                                    container,
                                    false
                                )
                            productSubscriptionView.findViewById<TextView>(R.id.subscriptionProductTitle)?.text =
                                product.localizedName
                            // The label shows remaining minus quantity out of remaining. For
                            // example, remaining 10 and quantity 3 give "7" of "10"; the bar gets
                            // max 10 and progress 10 - 7 = 3. Fractions are cut off by toInt.
                            val remaining = (quotaSubs.remaining - quotaSubs.quantity).toInt()
                            val quotaTotal = quotaSubs.remaining.toInt()
                            productSubscriptionView.findViewById<AppCompatTextView>(R.id.subscriptionProductQuota)?.text =
                                getString(R.string.quota_quantity_label, remaining.toString(), quotaTotal.toString())
                            productSubscriptionView.findViewById<ProgressBar>(R.id.subscriptionProductQuotaProgress)?.max = quotaTotal
                            productSubscriptionView.findViewById<ProgressBar>(R.id.subscriptionProductQuotaProgress)?.progress = (quotaTotal - remaining)

                            subscriptionProductsContainer?.addView(productSubscriptionView)

                            // Only the first excess payment of the quota is used. Its quantity is
                            // shown as "+ n" and quantity times the product price is added to the
                            // total; for example, 2 × 3.5 adds 7.0.
                            quotaSubs.quotaExcessPayments.firstOrNull()?.let {
                                productSubscriptionView.findViewById<TextView>(R.id.subscriptionProductExtraQuota)?.text =
                                    "+ ${it.quantity}"

                                val productId = quotaSubs.subscriptionProduct.productId
                                // Finds the same product again by id. A null price counts as 0.0.
                                val priceExtra = products?.firstOrNull { it.id == productId }?.price ?: 0.0
                                totalExtraAmount += (it.quantity * priceExtra)
                            }

                            // Extras info tutorial
                            extraBars.add(
                                WalkthroughHelper.TargetView(
                                    productSubscriptionView.findViewById<View>(R.id.relativeExtraQuota)
                                )
                            )
                            // The row's relativeExtraQuota view was just added to extraBars for
                            // later visibility and walkthrough targeting. A row counts as paying
                            // when it has an excess payment or its computed remaining is 0.
                            if (quotaSubs.quotaExcessPayments.isNotEmpty() || remaining == 0) {
                                hasPayments = true
                                // Overwritten with the running sum. Any row that adds to the sum
                                // also passes this check, so the last write holds the full total.
                                totalExtrasAmountTextView?.text =
                                    CountryLocale.getFormattedPriceWithCurrency(totalExtraAmount)
                                // The extra bar is set to 100 when the row has an excess payment
                                // and to 2 when its quota is only used up. Rows meeting neither
                                // condition keep the layout's value.
                                if (quotaSubs.quotaExcessPayments.isNotEmpty()) {
                                    productSubscriptionView.findViewById<ProgressBar>(R.id.subscriptionProductExtraQuotaProgress)?.progress =
                                        100
                                } else {
                                    productSubscriptionView.findViewById<ProgressBar>(R.id.subscriptionProductExtraQuotaProgress)?.progress =
                                        2
                                }
                            }
                            (productSubscriptionView?.findViewById<View>(com.eltetix.app.R.id.subscriptionProductExtraQuotaProgress) as? ProgressBar)?.let {
                                // Every row's extra bar is tinted orange, looked up through the
                                // app module's R id, whether or not it has extras.
                                setProgressBarExtraColor(it)
                            }
                        }
                    }
                }
            }
            // The extra bars, the total and the walkthrough appear only when at least one row
            // counted as paying. Otherwise they keep their layout visibility.
            if (hasPayments) {
                extraBars.forEach {
                    it.view?.visible()
                }
                totalExtrasContainer?.visible()
                setupWalkthrough()
            }
        }

        // Quota
        quotaContainer?.visible()
        // The quota section and its heading are shown on every render.
        quotaTitle?.visible()

        // The FAQ button is made visible here. Its click listener is installed by requestData
        // after setupData returns.
        btnSubscriptionViewFaqs?.visible()

        // Only when the session country resolves to PH: the additional-services text appears and
        // the FAQ button gets the special text and the secondary colour. Other countries keep the
        // layout defaults.
        if (CountryType.PH == CountryType.getEnum(SessionPrefs.countryCode)) {
            btnSubscriptionAditionalServicesTextView?.visible()
            btnSubscriptionViewFaqs?.text = getString(R.string.subscription_dashboard_faqspecial)
            btnSubscriptionViewFaqs?.setTextColor(ContextCompat.getColor(btnSubscriptionViewFaqs.context, R.color.DSM_Color_Secondary_Beauty))
        }
    }

    /**
     * Greys out the next-order card, blanks its pickup and delivery texts, disables it and shows
     * the order-generation error block. It needs an attached activity to resolve colours; without
     * one it changes nothing.
     */
    private fun showOrderGeneratinoErrorInfo(subscription: Subscription) {
        activity?.let { activity ->
            activity.let {
                // Loading a colour resource through getDrawable yields a flat colour drawable for
                // the background.
                val backgroundGreyDrawable =
                    ContextCompat.getDrawable(it, R.color.c_grey_light)

                val colorNeutralGreyMedium100 =
                    ContextCompat.getColor(it, R.color.c_neutral_grey_medium_100)

                nextOrderContainer.background = backgroundGreyDrawable
                nextOrderStatusPickupTitle?.setTextColor(colorNeutralGreyMedium100)
                // The visit texts are cleared because the time slot no longer exists.
                // fillPickupAndDeliveryData, which runs later in setupData, may write them again
                // if the order still has visits.
                nextOrderStatusPickupWeekday.text = ""
                nextOrderStatusPickupDate.text = ""
                nextOrderStatusPickupTimeSlot.text = ""
                nextOrderStatusDeliveryTitle?.setTextColor(colorNeutralGreyMedium100)
                nextOrderStatusDeliveryWeekday.text = ""
                nextOrderStatusDeliveryDate.text = ""
                nextOrderStatusDeliveryTimeSlot.text = ""
                // Disabled through the view extension so the card no longer responds like an
                // active card.
                nextOrderContainer.disable()

                nextOrderContainer?.visible()
                nextOrderTitle?.visible()

                guidelineNextOrder?.setBackgroundColor(colorNeutralGreyMedium100)
                arrowNextOrder?.imageTintList = ColorStateList.valueOf(colorNeutralGreyMedium100)

                // This grey icon can be replaced later in setupData by the status-based icon of
                // the next order.
                nextOrderStatusImage?.setImageResource(R.drawable.ic_order_logistics_type_grey)



                orderGenerationErrorLayout?.visible()

                // Opens the timetable restore screen for the period's next subscription order.
                // With no next order id the tap does nothing, and the analytics event fires only
                // when the screen opens. A RESULT_OK reloads through
                // REQUEST_CODE_CHANGE_SUBSCRIPTION_TIMETABLE.
                orderGenerationErrorChooseAnotherTimeButton?.setOnClickListener {
                    getNextSubscriptionOrderId(subscription)?.let {
                        val intent = Intent(activity, OrderSubscriptionRestoreTimetableActivity::class.java)
                        intent.putExtra("TAG_NEXT_SUBSCRIPTION_ORDER_ID", it)
                        startActivityForResult(intent, REQUEST_CODE_CHANGE_SUBSCRIPTION_TIMETABLE)

                        AnalyticEvent.EVENT_ID.ACTION_CLICK_CHANGE_DETAILS_SUGGESTED.track()
                    }
                }
            }
        }
    }

    /**
     * Reverses showOrderGeneratinoErrorInfo's colours, enabled state and error block. It does not
     * refill the visit texts, which fillPickupAndDeliveryData handles afterwards. Without an
     * attached activity nothing changes.
     */
    private fun hideOrderGeneratinoErrorInfo() {
        activity?.let { activity ->
            activity.let {
                val backgroundWhiteDrawable = ContextCompat.getDrawable(it, R.color.DS_Color_Neutral_White)
                val neutralBlack = ContextCompat.getColor(it, R.color.DS_Color_Neutral_Black)
                val neutralGrayXLight = ContextCompat.getColor(it, R.color.DS_Color_Neutral_GrayXLight)

                nextOrderContainer.background = backgroundWhiteDrawable
                nextOrderStatusPickupTitle?.setTextColor(neutralBlack)
                nextOrderStatusDeliveryTitle?.setTextColor(neutralBlack)
                nextOrderContainer.enable()

                guidelineNextOrder?.setBackgroundColor(neutralGrayXLight)
                arrowNextOrder?.imageTintList = ColorStateList.valueOf(neutralBlack)

                // Resets the icon to the neutral grey one. The next-order status block then
                // overrides it for the statuses it handles.
                nextOrderStatusImage?.setImageResource(R.drawable.ic_order_logistics_type_grey)

                orderGenerationErrorLayout?.gone()
            }
        }

    }

    /**
     * Returns null when there is no period or no next order, which turns the reschedule button
     * into a no-op.
     */
    private fun getNextSubscriptionOrderId(subscription: Subscription): String? {
        return subscription.subscriptionPeriods?.firstOrNull()?.nextSubscriptionOrder?.id
    }

    /**
     * Uses the first PICKUP visit and the first DELIVERY visit independently. A missing visit
     * leaves that side's texts as they were. The weekday uses the pattern "EEEE," in the context
     * locale and is capitalized; for example, a Monday in an English locale becomes "Monday,".
     */
    private fun fillPickupAndDeliveryData(subscriptionOrder: SubscriptionOrder) {
        subscriptionOrder.subscriptionOrderVisits.firstOrNull()
        { subscriptionVisit -> subscriptionVisit.visitTypeCode == Visit.VisitTypeCode.PICKUP }?.let {
            val date = DateTimeDefaultFormat.DATE_FULL.getFormatter().parseLocalDate(it.date)
            val weekDay = date.toString("EEEE,", context?.getLocale()).capitalize()
            val shortDate = date.toString(DateTimeFormat.shortDate().withLocale(context?.getLocale()))
            // A null time slot code is shown as an empty string.
            val timeSlot = it.timeSlotCode.orEmpty()

            nextOrderStatusPickupWeekday?.text = weekDay
            nextOrderStatusPickupDate?.text = shortDate
            nextOrderStatusPickupTimeSlot?.text = timeSlot
        }

        subscriptionOrder.subscriptionOrderVisits.firstOrNull()
        { subscriptionVisit -> subscriptionVisit.visitTypeCode == Visit.VisitTypeCode.DELIVERY }?.let {
            val date =
                DateTimeDefaultFormat.DATE_FULL.getFormatter().parseLocalDate(it.date)
            val weekDay = date.toString("EEEE,", context?.getLocale()).capitalize()
            val shortDate = date.toString(DateTimeFormat.shortDate().withLocale(context?.getLocale()))
            val timeSlot = it.timeSlotCode.orEmpty()

            nextOrderStatusDeliveryWeekday?.text = weekDay
            nextOrderStatusDeliveryDate?.text = shortDate
            nextOrderStatusDeliveryTimeSlot?.text = timeSlot
        }
    }

    /**
     * Applies the orange brand tint to the progress drawable of the given bar.
     */
    private fun setProgressBarExtraColor(progressBarView: ProgressBar) {
        progressBarView.progressTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                progressBarView.context,
                R.color.c_brand_laundry_orange
            )
        )
    }

    /**
     * Runs the extras tooltip walkthrough over the extra bars plus the totals container. A
     * persisted counter that starts at 0 is incremented on each run and checked against 2, so the
     * walkthrough runs on at most two renders that have extras.
     */
    private fun setupWalkthrough() {
        activity?.let {
            val counterKey = "TAG_COMPLETED_SUBSCRIPTION_WALKTHROUGH"
            var counter = PrefsManager.getInstance(it).prefsPersistable.getInt(counterKey, 0)
            if (counter < 2) {
                val bubbleTooltip = WalkthroughHelper.BubbleTooltip(
                    R.layout.cell_onboarding_bottom_tooltip,
                    getString(R.string.tooltip_dashboardExtras_title),
                    getString(R.string.tooltip_dashboardExtras_message)
                )
                // The totals container is the last target. The tooltip list holds three entries
                // with only the third set, so only that position carries the tooltip.
                val targets = extraBars + WalkthroughHelper.TargetView(
                    totalExtrasContainer
                )
                val helper = WalkthroughHelper.Builder(it)
                    .setType(WalkthroughHelper.WalkthroughType.CUSTOM_TARGET)
                    .setTargetViews(targets)
                    .setBubbleTooltip(
                        listOf(
                            null,
                            null,
                            bubbleTooltip
                        )
                    )
                    .build()

                // Posted to the first target's view so it starts after the views just added have
                // been laid out. With no target view, it never starts.
                targets.firstOrNull()?.view?.post {
                    helper.start()
                }

                // The counter is saved when the walkthrough is scheduled, not when it finishes.
                PrefsManager.getInstance(it).editorPersistable
                    .putInt(counterKey, ++counter)
                    .apply()
            }
        }
    }

    /**
     * Called after a new payment method has been added. On success controlSubscription runs next;
     * on failure the button is enabled again and the dialog dismissed.
     */
    private fun paySubscriptionNewCard() {
        subscriptionPeriodId?.let {
            ApiService.getService(SubscriptionService::class.java).paySubscription(it)
                .enqueue(object : ApiCallback2<Void>() {

                    override fun onSuccess(response: Void?) {
                        progressBar?.gone()
                        controlSubscription()
                    }


                    override fun onError(error: ApiCallback2.Error) {
                        progressBar?.gone()
                        btnNotificationError?.isEnabled = true
                        dialog?.dismiss()
                    }
                })
        }
    }

    /**
     * Final step of the payment flow. Both outcomes re-enable the button and close the dialog, and
     * only success reloads the dashboard.
     */
    private fun controlSubscription() {
        subscriptionId?.let {
            ApiService.getService(SubscriptionService::class.java).controlSubscription(it)
                .enqueue(object : ApiCallback2<Void>() {

                    override fun onSuccess(response: Void?) {
                        progressBar?.gone()
                        btnNotificationError?.isEnabled = true
                        requestData()
                        dialog?.dismiss()
                    }


                    override fun onError(error: ApiCallback2.Error) {
                        progressBar?.gone()
                        btnNotificationError?.isEnabled = true
                        dialog?.dismiss()
                    }
                })
        }
    }

    /**
     * Opens the payments screen inside AuxFragmentActivity. Its result arrives as
     * REQUEST_ADD_PAYMENT.
     */
    private fun openAddPaymentMethod() {
        startActivityForResult(
            AuxFragmentActivity.createIntent(requireContext(), AuxFragmentTypes.FRAGMENT_PAYMENTS, true),
            REQUEST_ADD_PAYMENT
        )
    }

    /**
     * Only RESULT_OK and RESULT_TALK are routed by request code. Any other result, such as a
     * cancel, enables the button again and closes the dialog from the payment flow.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        if (resultCode == Activity.RESULT_OK || resultCode == PaymentErrorDetailActivity.RESULT_TALK) {
            activity?.let {
                when (requestCode) {
                    // From the error detail screen, RESULT_OK starts the add-payment flow and
                    // RESULT_TALK opens the contact screen.
                    PaymentErrorDetailActivity.REQUEST_CODE -> {
                        when (resultCode) {
                            Activity.RESULT_OK -> {
                                dialog?.show()
                                openAddPaymentMethod()
                                btnNotificationError?.isEnabled = false
                            }

                            PaymentErrorDetailActivity.RESULT_TALK -> ContactUsActivity.launch(requireContext())
                            else -> dialog?.dismiss()
                        }
                    }

                    REQUEST_ADD_PAYMENT -> {
                        // Dismiss then show leaves the dialog up through paySubscriptionNewCard
                        // and controlSubscription, until controlSubscription's callback dismisses
                        // it.
                        dialog?.dismiss()
                        dialog?.show()
                        paySubscriptionNewCard()
                    }

                    // Detail and timetable screens both trigger a reload. Because of the outer
                    // check, this happens for either accepted result code.
                    REQUEST_CODE_SHOW_DETAIL, REQUEST_CODE_CHANGE_SUBSCRIPTION_TIMETABLE -> {
                        requestData()
                    }

                    else -> {
                    }
                }
            }
        } else {
            btnNotificationError?.isEnabled = true
            dialog?.dismiss()
        }
    }

    /**
     * Opens the FAQ screen with the subscription name, its FAQs and the products. It needs an
     * attached context and non-null FAQs; otherwise nothing happens.
     */
    private fun showFaqs(
        subscription: Subscription,
        products: ArrayList<Product>?
    ) {
        context?.let { context ->
            subscription.subscriptionType?.faqs?.let { faqs ->
                SubscriptionFaqsActivity.launch(
                    context,
                    subscription.subscriptionType?.getLocalizedName(),
                    faqs,
                    products
                )
            }
        }
    }

    /**
     * Koin provides both dependencies lazily, alongside Hilt's injection for this fragment.
     */
    private val getUserPendingActions: GetUserPendingActions by inject()
    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource by inject()

    /**
     * Reads the remote config flag; a Left result counts as disabled. When the flag is on,
     * InAppReviewHelper gets a Play review manager and the Conditional level built from 4 and the
     * user's rating, and its callback records an analytics event.
     */
    internal fun handleShowInAppReview(rating : Int) {
        val inAppReviewEnabled = remoteConfigFirebaseDatasource.getLaundryInAppReviewEnabled().getOrElse { false }
        if (inAppReviewEnabled) {
            val manager = ReviewManagerFactory.create(requireContext())
            val activity = requireActivity()
            InAppReviewHelper(
                reviewManager = manager,
                activity = activity,
            ).start(
                level = InAppReviewHelper.Level.Conditional(4, rating)
            ) {
                eventTracker.trackEvent(
                    event = LaundryMainAnalyticEvents.NavigationViewInAppReview
                )
            }
        }
    }

    /**
     * Lazily injected tracker used by the pending-actions and in-app review events.
     */
    private val eventTracker: AnalyticsTrackerComponent by inject()
    /**
     * Target views gathered while building product rows. setupData shows them and setupWalkthrough
     * highlights them.
     */
    private val extraBars: MutableList<WalkthroughHelper.TargetView> = arrayListOf()

    companion object {
        // Process-wide flag shared by every instance, so the rating dialog is offered at most once
        // until the process restarts.
        var isDialogRatingShowed : Boolean = false
        fun newInstance() = CustomerSubscriptionFragment()

        // Distinct request codes let onActivityResult route each returning screen.
        private const val REQUEST_CODE_SHOW_DETAIL = 113
        private const val REQUEST_CODE_CHANGE_SUBSCRIPTION_TIMETABLE = 114
        private const val REQUEST_ADD_PAYMENT = 112
    }
}
