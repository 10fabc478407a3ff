/*
 * Runs the checkout payment screen for an ecommerce order or a subscription, showing a price
 * summary, coupon state and the chosen payment method, and sending the payment. onViewCreated
 * wires the views and observes the shared CheckoutViewModel, and each LiveData emission goes to a
 * handler: purchase changes to onPurchaseLoaded, prices to handleCheckoutPrice, and the payment
 * request state to handlePurchaseResource in the companion. The handlers share totalAmount,
 * checkoutType, isJeffCardMethod, loadingOrderCreationDialog and the injected coupon and payment
 * preferences. handleCheckoutPrice sets totalAmount, and the payment picker, the Stripe intent and
 * the balance check all read it later. A payment tap goes through the emergency check, then the
 * PSD2 flow or finishPurchaseDefaultFlow, and the view model reports the result through
 * purchasePaymentState.
 */
package com.eltetix.ui.main.shop.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Purchase
import com.eltetix.data.models.PurchasePrice
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.SubscriptionType
import com.eltetix.data.models.SubscriptionTypePeriodicity
import com.eltetix.data.models.SubscriptionsTypeProduct
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.Visit
import com.eltetix.data.models.timetable.Timetable
import com.eltetix.data.network.Resource
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.requests.PaymentData
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.Projection
import com.eltetix.framework.customCapitalize
import com.eltetix.managers.CartManager
import com.eltetix.managers.SessionManager
import com.eltetix.managers.WalkthroughHelper
import com.eltetix.ui.AuxFragmentActivity
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.alerts.covid.COVIDContactlessProtocolDialogFragment
import com.eltetix.ui.alerts.covid.CheckServiceEmergencyForCountry
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.components.timetablePicker.TimetableController
import com.eltetix.ui.congratulations.CongratulationsActivity
import com.eltetix.ui.main.coupons.AlertCoupon2x1ActiveDialog
import com.eltetix.ui.main.coupons.AlertCouponSplitActiveDialog
import com.eltetix.ui.main.coupons.ErrorRestricitionCouponDialog
import com.eltetix.ui.main.referral.ThanksOrderCheckoutActivity
import com.eltetix.utils.CardTokensUtil
import com.eltetix.utils.CompatUtils
import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.extensions.ifNotNull
import com.eltetix.utils.extensions.safetyShow
import com.eltetix.utils.extensions.toUpper
import com.eltetix.viewmodels.CheckoutViewModel
import com.eltetix.viewmodels.CouponViewModel
import com.eltetix.viewmodels.JeffcardViewModel
import com.eltetix.viewmodels.PaymentViewModel
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow
import com.eltetix.zzz.framework.extension.initTb
import com.eltetix.zzz.framework.util.patch.ensureNewLinePatch
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.melnemex.core.data.legacy.CountryCredentialsProvider
import com.melnemex.core.domain.model.misc.emergency.ServiceEmergencyStatus
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.ds.molecules.recommendation.RecommendationCardVariant
import com.melnemex.core.ds.organism.Recommendation
import com.melnemex.core.ds.organism.RecommendationCardList
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.AuxFragmentTypes
import com.melnemex.core.payments.CVVNeededDialog
import com.melnemex.core.payments.CouponPreferences
import com.melnemex.core.payments.GetRestrictedPaymentMethod
import com.melnemex.core.payments.IsPSD2Enabled
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.core.payments.PaymentPreferences.PaymentType
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.core.payments.coupon.CouponResponse
import com.melnemex.core.payments.dialog.CouponWithPaymentRestrictionDialog
import com.melnemex.core.resources.ui.RowView
import com.melnemex.core.resources.ui.SubRowView
import com.melnemex.core.resources.ui.TaxesDetailFragment
import com.melnemex.core.resources.ui.TextType
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.resources.ui.customview.toolbar.child.Toolbar
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.enable
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.KLog
import com.melnemex.infrastructure.localization.CountryLocale
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.ConfirmPaymentIntentParams
import com.stripe.android.model.StripeIntent
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.text.replace
import kotlin.text.toFloatOrNull
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject

/**
 * Checkout payment screen. It also receives callbacks from ErrorCardCashDialog, and it renders the
 * price summary from each checkout price resource update.
 *
 * Checkout screen that covers the coupon handling, the payment method display
 * and the completion of the purchase.
 */
@AndroidEntryPoint(BaseNoHeaderFragment::class)
class CheckoutPaymentFragment : Hilt_CheckoutPaymentFragment(), ErrorCardCashDialog.ErrorCardCashListener, KoinComponent {

    companion object {
        private const val RESTRICTION_COUPON_PAYMENT_METHOD_TYPE =
            "restriction.coupon.payment.method.type"
        /**
         * Has the same value, 105, as REQUEST_CODE_NEW_PAYMENT_ACTIVITY. onActivityResult matches
         * only that constant, so a result from the picker opened by listenerClickPayment lands in
         * the same branch as one from onAddOtherPay.
         */
        private const val REQUEST_CODE_METHOD_PAY = 105
        /**
         * Equal to COUPON_ACTIVITY_RESULT, which is the constant onActivityResult actually
         * matches, so a result from the picker opened by listenerClickCoupon reaches the coupon
         * branch through that other name.
         */
        private const val REQUEST_CODE_COUPONS = 106

        /**
         * handlePurchaseResource compares the server error against the same text written out
         * inline, so changing this value alone does not change which errors open the card failure
         * dialog.
         */
        private const val ERROR_CODE_DECLINED = "DECLINED"
        /**
         * Its text also appears as an inline literal in the error branch of
         * handlePurchaseResource, where that server error starts a currency conversion of the
         * total.
         */
        const val ERROR_CODE_CURRENCY_NOT_SUPPORTED = "CURRENCY_NOT_SUPPORTED"
        private const val COUPON_ACTIVITY_RESULT = 106
        private const val REQUEST_CODE_NEW_PAYMENT_ACTIVITY = 105

        // Reacts to the state of the order/subscription creation request.
        private fun handlePurchaseResource(
            fragment: CheckoutPaymentFragment,
            purchaseResource: Resource<Any>?
        ) {
            // A null resource does nothing. The fragment is passed in because this function lives
            // in the companion, so every view, view model and preference access goes through that
            // parameter and not through an implicit receiver.
            purchaseResource?.let {
                when (it.status) {
                    // Any dialog already open is dismissed before a new one is made, so repeated
                    // LOADING emissions leave one progress dialog on screen. The small progress
                    // bar inside the pay button is shown as well.
                    Resource.Status.LOADING -> {
                        fragment.loadingOrderCreationDialog?.dismiss()
                        val activity = fragment.activity
                        fragment.loadingOrderCreationDialog =
                            activity?.createProgressDialogAndShow()

                        fragment.view?.findViewById<ProgressBar?>(R.id.btnPaymentProgress)
                            ?.visible()
                    }
                    // The view model's purchase and price values are read here for tracking before
                    // the cart is reset and the activity is finished further down.
                    Resource.Status.SUCCESS -> {
                        val purchase = fragment.viewModel.purchase().value
                        val cost =
                            fragment.viewModel.purchasePrice().value?.data?.totalAmount

                        val discount =
                            fragment.viewModel.purchasePrice().value?.data?.discountAmount

                        // The tracked total adds the discount back onto the charged amount: a
                        // charged total of 20.0 with a discount of 5.0 is tracked as 25.0, while
                        // AMOUNT keeps 20.0. A missing cost or discount counts as 0.0.
                        val totalAmount = (cost ?: 0.0) + (discount ?: 0.0)

                        val paramsTrack = hashMapOf<EVENT_ATTRIBUTES, String?>(
                            Pair(EVENT_ATTRIBUTES.COUPON, purchase?.couponCode),
                            Pair(EVENT_ATTRIBUTES.TOTAL_AMOUNT, totalAmount.toString()),
                            Pair(EVENT_ATTRIBUTES.AMOUNT, cost?.toString()),
                            Pair(
                                EVENT_ATTRIBUTES.LOGISTIC,
                                fragment.viewModel.logisticType().value?.toString()
                            ),
                            Pair(
                                EVENT_ATTRIBUTES.PROVIDER_ID, fragment.viewModel.pickupAddress()
                                    .value?.providerId
                            ),
                            Pair(
                                EVENT_ATTRIBUTES.PROVIDER_CODE,
                                SessionPrefs.getUserHub()?.code
                            ),
                            Pair(
                                EVENT_ATTRIBUTES.PAYMENT_METHOD,
                                fragment.viewModel.paymentMethodTrack
                            ),
                            Pair(EVENT_ATTRIBUTES.CUSTOMER_ID, SessionPrefs.getUserId()),
                            Pair(EVENT_ATTRIBUTES.EMAIL, SessionPrefs.getUserEmail())
                        )

                        // The resource data is cast to String?, so data of any other type throws a
                        // ClassCastException here. For an ecommerce purchase the same value is
                        // recorded as both order id and order code, and the cart entries go along
                        // with the event.
                        if (purchase?.purchaseType == PurchaseType.ECOMMERCE) {
                            // The cart entries are read at this point, before
                            // cartManagerOperationsAdapter.resetCart runs further down in this
                            // branch.
                            val cartEntries = CartManager().getEntriesForTrack()
                            paramsTrack[EVENT_ATTRIBUTES.ORDER_ID] = it.data as String?
                            paramsTrack[EVENT_ATTRIBUTES.ORDER_CODE] = it.data as String?

                            AnalyticsManager.trackEvent(
                                AnalyticEvent(
                                    id = EVENT_ID.PURCHASE_CREATE_ORDER,
                                    attributes = paramsTrack,
                                    aditionalAny = cartEntries
                                )
                            )
                        } else {
                            // Every non-ecommerce purchase, including one whose type is null, is
                            // tracked as a subscription, with the resource data as its id and the
                            // loaded subscription type's id and code.
                            paramsTrack[EVENT_ATTRIBUTES.SUBSCRIPTION_ID] = it.data as String?
                            paramsTrack[EVENT_ATTRIBUTES.SUBSCRIPTION_TYPE_ID] =
                                fragment.viewModel.subscriptionType.value?.data?.id
                            paramsTrack[EVENT_ATTRIBUTES.SUBSCRIPTION_TYPE_CODE] =
                                fragment.viewModel.subscriptionType.value?.data?.code

                            AnalyticsManager.trackEvent(
                                AnalyticEvent(
                                    id = EVENT_ID.PURCHASE_CREATE_SUBSCRIPTION,
                                    attributes = paramsTrack
                                )
                            )
                        }

                        // The button's progress bar is hidden before the activity closes.
                        fragment.view?.findViewById<ProgressBar?>(R.id.btnPaymentProgress)?.gone()
                        // finish only asks the activity to close, so the calls that follow in this
                        // block still run on it and can still start the next screen.
                        fragment.activity?.apply {

                            // The cart is reset only after a successful purchase and before the
                            // result is set and the activity finished.
                            fragment.cartManagerOperationsAdapter.resetCart()

                            // RESULT_OK tells whatever started the checkout activity that the
                            // purchase went through.
                            setResult(Activity.RESULT_OK)
                            finish()

                            // An ecommerce purchase sends the finish event and opens the
                            // congratulations screen with the order id, using an empty string when
                            // the data is null. Every other purchase opens the thanks screen.
                            if (fragment.viewModel.purchase().value?.purchaseType == PurchaseType.ECOMMERCE) {
                                fragment.viewModel.sendEventFinishPurchase(it.data as String? ?: "")

                                CongratulationsActivity.launch(this, it.data as String? ?: "")
                            } else {
                                startActivity(
                                    Intent(
                                        fragment.requireContext(),
                                        ThanksOrderCheckoutActivity::class.java
                                    )
                                )
                            }
                        }
                        // Setting the field back to null matters because the LOADING branch of
                        // handleCheckoutPrice creates a new dialog only when this field is null.
                        fragment.loadingOrderCreationDialog?.dismiss()
                        fragment.loadingOrderCreationDialog = null

                        // true is passed only when the purchase is a subscription. An ecommerce
                        // purchase or a missing purchase passes false.
                        fragment.viewModel.trackFirstOrder(
                            purchase?.purchaseType == PurchaseType.SUBSCRIPTION
                        )
                    }
                    Resource.Status.ERROR -> {
                        // Any exception in this block, including a message Gson cannot map, is
                        // printed, and the catch below closes the dialog and shows a generic error.
                        try {
                            // The error arrives as JSON in the resource message. A null message
                            // makes Gson return null, and the first field read then throws, which
                            // ends in the catch below.
                            val error = Gson().fromJson(it.message, ApiCallback2.Error::class.java)
                            val serverError = error.message
                            // The exception name nested in apiResponseError wins, and the
                            // top-level exception is the fallback.
                            val exception = error.apiResponseError?.exception ?: error.exception

                            val message = error.userMessage
                            // A substring match on the exception name, so any exception text
                            // containing PaymentException is tracked. The tracking does not stop
                            // the handling below from running as well.
                            if (exception?.contains("PaymentException") == true) {
                                AnalyticsManager.trackEvent(
                                    AnalyticEvent(
                                        id = EVENT_ID.PURCHASE_ERROR_PAYMENT, attributes = hashMapOf<EVENT_ATTRIBUTES, String?>(
                                            Pair(EVENT_ATTRIBUTES.EMAIL, SessionPrefs.getUserEmail()),
                                            Pair(EVENT_ATTRIBUTES.SERVER_ERROR, serverError),
                                            Pair(EVENT_ATTRIBUTES.EXCEPTION, exception),
                                            Pair(EVENT_ATTRIBUTES.PAYMENT_METHOD, fragment.viewModel.paymentMethodTrack),
                                            Pair(EVENT_ATTRIBUTES.ORDER_CATEGORY, fragment.viewModel.orderCategory),
                                            Pair(EVENT_ATTRIBUTES.VISIT_TYPE,
                                                fragment.viewModel.logisticType().value?.name)
                                        )
                                    )
                                )
                            }
                            // Either exception shows the closed-hub alert, and both its primary
                            // button and cancelling it lead to the main screen. The server error
                            // dispatch below still runs afterwards.
                            if(exception?.contains("InvalidProviderException") == true
                                || exception?.contains("InvalidAddressForDeliveryException") == true){
                                // One lambda serves both dialog actions so that they navigate the
                                // same way.
                                val openApp = { navigateToMainActivity(fragment) }
                                CustomizableAlertDialog.Builder(fragment.requireContext())
                                    .title(R.string.laundry_hubClosedAlert_title)
                                    .description(R.string.laundry_hubClosedAlert_message)
                                    .onPrimary {
                                        openApp()
                                    }
                                    .onCancel {
                                        openApp()
                                    }.buildAndShow()

                            }

                            // The progress dialog is closed before any error dialog or snackbar
                            // appears.
                            fragment.loadingOrderCreationDialog?.dismiss()

                            // The server error code picks the reaction. Any code not matched here
                            // falls to a second dispatch on the exception name.
                            when (serverError) {
                                "DECLINED" -> {
                                    // The fragment is passed as the dialog's listener, so its
                                    // choices come back through onPayCash and onAddOtherPay. The
                                    // dialog and its tracking event happen only while the activity
                                    // is in the foreground.
                                    val errorCardCashDialog =
                                        ErrorCardCashDialog.newInstance(fragment)
                                    fragment.activity?.apply {
                                        if (!BaseActivity.isActivityInBackground(this)) {
                                            errorCardCashDialog.show(
                                                supportFragmentManager,
                                                "DIALOG_FAIL_CARD"
                                            )

                                            AnalyticsManager.trackEvent(
                                                AnalyticEvent(
                                                    id = EVENT_ID.NAVIGATION_VIEW_ERROR_PAYMENT
                                                )
                                            )
                                        }
                                    }
                                }
                                "CURRENCY_NOT_SUPPORTED" -> {
                                    // The current total is converted from the session currency to
                                    // USD, and the result goes to a handler made with the
                                    // activity's fragment manager and this fragment.
                                    fragment.activity?.apply {
                                        supportFragmentManager?.apply {
                                            fragment.paymentViewModel.convert(
                                                SessionPrefs.getCurrencyCode(),
                                                "USD",
                                                fragment.totalAmount.toFloat(),
                                                currencyConversionCallback(this, fragment)
                                            )
                                        }
                                    }
                                }
                                else -> {
                                    // Matched against fully qualified exception class names, so
                                    // the text must match exactly, not as a substring.
                                    when (exception) {
                                        "com.mrjeffapp.order.exception.InvalidTimeSlotException",
                                        "com.mrjeffapp.order.exception.InvalidTimingDateException" -> {
                                            // Only the two delivery logistics types open the time
                                            // slot dialog. Every other type, and a null type, only
                                            // logs.
                                            when (fragment.viewModel.logisticType().value) {
                                                LogisticsType.PICKUP_DELIVERY,
                                                LogisticsType.EXPRESS_DELIVERY -> {
                                                    fragment.showInvalidTimeSlotDialog()
                                                }
                                                else -> {
                                                    KLog.e("Opening Timetables not available!")
                                                }
                                            }
                                        }
                                        else -> {
                                            // A null or empty user message falls back to the
                                            // generic invalid parameter string.
                                            val errorMessage = (message ?: "").ifEmpty {
                                                fragment.getString(R.string.INVALID_PARAM)
                                            }
                                            // If the container view is not found, make throws
                                            // and the catch below swallows it.
                                            Snackbar.make(
                                                fragment.requireView().findViewById(R.id.btnPaymentContainer),
                                                errorMessage,
                                                Snackbar.LENGTH_SHORT
                                            ).show()
                                        }
                                    }
                                }
                            }
                            // The pay button and its progress bar are reset only after the
                            // handling above finishes without throwing.
                            fragment.view?.findViewById<Button?>(R.id.btnPayment)?.isEnabled = true
                            fragment.view?.findViewById<ProgressBar?>(R.id.btnPaymentProgress)
                                ?.gone()
                        }catch (ex: Exception){
                            // Any failure in the error handling still closes the dialog, hides the
                            // progress bar and shows the default payment error, since an empty
                            // message makes showErrorDialog use its default text.
                            ex.printStackTrace()
                            fragment.loadingOrderCreationDialog?.dismiss()
                            fragment.view?.findViewById<ProgressBar?>(R.id.btnPaymentProgress)
                                ?.gone()
                            fragment.showErrorDialog("")
                        }

                    }
                }
            }
        }

        // Offers the split coupon dialog when a coupon is picked during a products checkout.
        private fun handleCouponCustomer(
            fragment: CheckoutPaymentFragment,
            couponCustomer: CouponModel.CouponCustomer
        ) {
            // A customer record without a coupon does nothing. return@let leaves only this lambda,
            // so a subscription checkout ends here without storing or showing anything.
            couponCustomer.coupon?.let { coupon ->
                if (fragment.checkoutType != CHECKOUTTYPE.PRODUCTS) {
                    return@let
                }

                // Shows the coupon amount per period: an amount of 30 gives 15 for a split in 2, 10
                // for a split in 3 and 7.5 for a split in 4. Any other type gives an empty string,
                // never null.
                val valuePromotion: String = when (coupon.discountTypeCode) {
                    CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_2 -> CountryLocale.getFormattedPriceWithCurrency(
                        coupon.amount / 2
                    )
                    CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_3 -> CountryLocale.getFormattedPriceWithCurrency(
                        coupon.amount / 3
                    )
                    CouponModel.CouponItem.TypeCode.FIXED_CART_SPLIT_4 -> CountryLocale.getFormattedPriceWithCurrency(
                        coupon.amount / 4
                    )
                    else -> ""
                }

                // The coupon is stored as selected before the dialog is built, so it stays stored
                // even when the dialog is not shown because the activity is in the background.
                fragment.couponPreferences.couponSelected = couponCustomer

                // Arguments in order: the full amount, the per-period amount, the maximum uses,
                // the remaining uses and the code. With maxUsages 3 and currentUsages 1 the
                // remaining value passed is "2".
                val dialog = AlertCouponSplitActiveDialog.newInstance(
                    CountryLocale.getFormattedPriceWithCurrency(coupon.amount),
                    valuePromotion,
                    couponCustomer.maxUsages.toString(),
                    (couponCustomer.maxUsages - couponCustomer.currentUsages).toString(),
                    coupon.code
                )
                // The listener keeps this fragment and the coupon so that a confirmation can act
                // on both.
                dialog.callback = couponConfirmedListener(fragment, coupon)
                fragment.activity?.let {
                    // The dialog is shown only when the activity is not in the background.
                    if (!BaseActivity.isActivityInBackground(it)) {
                        dialog.show(
                            fragment.requireActivity().supportFragmentManager,
                            "SPLIT_COUPON_ENABLE"
                        )
                    }
                }
            }
        }



        /**
         * The handler object is returned as a (Float?) -> Unit, and paymentViewModel.convert hands
         * it the converted amount.
         */
        private fun currencyConversionCallback(
            fragmentManager: FragmentManager,
            fragment: CheckoutPaymentFragment
        ): (Float?) -> Unit = CardNotSupportsLocalCurrencyHandler(fragmentManager, fragment)

        /**
         * Wraps the fragment and the coupon in the listener type that the split coupon dialog
         * expects.
         */
        private fun couponConfirmedListener(
            fragment: CheckoutPaymentFragment,
            coupon: CouponModel.CouponItem
        ): AlertCouponSplitActiveDialog.ConfirmedListener = CouponConfirmedSplitListener(fragment, coupon)

        /**
         * The action is built and invoked at once, so each call navigates immediately.
         */
        private fun navigateToMainActivity(fragment: CheckoutPaymentFragment) = NavigateToMainActivityAction(fragment)()
    }

    /**
     * Defaults to PRODUCTS. The payment picker is told it is a subscription only when this is
     * SUBSCRIPTION.
     *
     * Screens default to a products checkout until changed.
     */
    var checkoutType: CHECKOUTTYPE = CHECKOUTTYPE.PRODUCTS

    /**
     * listenerClickPayment and onAddOtherPay compare these by name and the rest of the class
     * compares by identity. For these two values both tests give the same answer.
     */
    enum class CHECKOUTTYPE {

        SUBSCRIPTION, PRODUCTS
    }


    /**
     * Scoped to the host activity, so this fragment shares the same purchase, price and payment
     * state with the activity and its other fragments.
     */
    internal val viewModel: CheckoutViewModel by activityViewModels()
    /**
     * Scoped to this fragment, so it is recreated when the fragment is.
     */
    private val viewjeffcard: JeffcardViewModel by viewModels()
    /**
     * Starts at 0.0 and is passed as-is to the payment picker, so a click before it is set sends
     * zero.
     *
     * Holds the last total from a successful price response. A null total is stored as 0.0. The
     * total label in the summary is formatted from this value.
     */
    private var totalAmount: Double = 0.0
    /**
     * Null until stripeInit runs with an attached activity. confirmPayment and onActivityResult
     * reach it through safe calls, so without it they skip the Stripe step.
     */
    private var stripe: Stripe? = null
    private var tokenCardMercadopago: String? = null
    /**
     * Set by setMethodPayment: it is true only when the favourite method is JEFF_CARD and a
     * balance is stored. completeJeffCardOption acts only when it is true, and its non-null reads
     * of the balance depend on that.
     */
    private var isJeffCardMethod: Boolean = false

    /**
     * Injected lazily through Koin, like the other by-inject fields below, so each is resolved on
     * first use and not at construction.
     */
    private val checkServiceEmergencyStatus by inject<CheckServiceEmergencyForCountry>()

    private val cartManagerOperationsAdapter: CartManagerOperationsAdapter by inject()

    private val userSession by inject<UserSession>()

    /**
     * Holds the selected coupon between this screen and the coupon picker. It is cleared before
     * each payment request and in onDestroy, and the coupon dialogs in the companion set it.
     */
    internal val couponPreferences by inject<CouponPreferences>()
    private val paymentPreferences by inject<PaymentPreferences>()
    private val getRestrictedPaymentMethod by inject<GetRestrictedPaymentMethod>()
    private val isPSD2Enabled by inject<IsPSD2Enabled>()
    private val errorTrackerComponent by inject<ErrorTrackerComponent>()

    /**
     * Shared by handlePurchaseResource and handleCheckoutPrice. Each dismisses it before replacing
     * it, and a null value lets the price LOADING branch open a new one.
     */
    private var loadingOrderCreationDialog: ProgressJeffDialog? = null
    /**
     * Assigned only in onViewCreated when the host is an AppCompatActivity. With any other host,
     * the first read in onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var viewModelCoupon: CouponViewModel

    /**
     * Scoped to the activity and assigned under the same AppCompatActivity check as
     * viewModelCoupon. The currency conversion, the Stripe secret request and the purchase
     * handling all read it.
     */
    private lateinit var paymentViewModel: PaymentViewModel
    /**
     * In the shown code it is only stopped in onDestroy.
     */
    private var minimumOrderPopup: WalkthroughHelper? = null

    /**
     * Lets the minimum price event be tracked once per fragment instance, even though
     * handleCheckoutPrice runs on every price update.
     */
    private var alreadyTrackedMinimumPrice = false

    /**
     * Injected by Hilt, unlike the Koin fields above. couponValidateRestriction uses it to turn a
     * server restriction code into a readable message.
     */
    @Inject
    lateinit var exceptionMessageHelper: ExceptionMessageHelper

    /**
     * Hilt supplies it. onViewCreated attaches it to the visits display and replays any pickup and
     * delivery visits the view model already holds.
     */
    @Inject
    lateinit var timetableController: TimetableController

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_checkout_payment, container, false)
    }

    /**
     * Opens the payment picker with the subscription flag and the current totalAmount. The value
     * is 0.0 until the first successful price arrives.
     */
    val listenerClickPayment = View.OnClickListener {
        val isSubscription = checkoutType.name == CHECKOUTTYPE.SUBSCRIPTION.name
        startActivityForResult(
            AuxFragmentActivity.createIntent(
                requireContext(),
                AuxFragmentTypes.FRAGMENT_PAYMENTS,
                isSubscription,
                totalAmount
            ), REQUEST_CODE_METHOD_PAY
        )
        // The event is tracked right after the picker starts and does not wait for its result.
        AnalyticEvent.EVENT_ID.ACTION_CLICK_SET_PAYMENT_METHOD.track()
    }

    /**
     * Both coupon cells, selected and not selected, share this listener, so either one opens the
     * same coupon picker.
     */
    val listenerClickCoupon = View.OnClickListener {
        startActivityForResult(
            AuxFragmentActivity.createIntent(requireContext(), AuxFragmentTypes.FRAGMENT_COUPONS),
            REQUEST_CODE_COUPONS
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is set up before the AppCompatActivity block below also makes it the support
        // action bar and sets its navigation handler.
        initTb(requireView().findViewById(R.id.tb))
        // The whole block runs only when the host is an AppCompatActivity. The coupon view model
        // read later in this method depends on the assignment made inside it.
        activity?.apply {
            if (this is AppCompatActivity) {
                // The payment view model comes from the activity store, while the coupon view
                // model comes from this fragment's store, so only the coupon state is dropped with
                // the fragment.
                paymentViewModel = ViewModelProviders.of(this).get(PaymentViewModel::class.java)
                viewModelCoupon = ViewModelProviders.of(this@CheckoutPaymentFragment)
                    .get(CouponViewModel::class.java)
                // Only a TextView in the toolbar's first child slot gets the typeface.
                // Typeface.create with a family name that is not found falls back to the default
                // family.
                requireView().findViewById<Toolbar>(R.id.tb)
                    ?.getChildAt(0)?.let { (it as? TextView)?.typeface =
                    android.graphics.Typeface.create("lato_regular", Typeface.NORMAL) }
                val toolbar = requireView().findViewById<Toolbar>(R.id.tb)
                this.setSupportActionBar(toolbar)
                requireView().findViewById<Toolbar>(R.id.tb)?.setNavigationOnClickListener {
                    onToolbarNavigationClicked(this, it)
                }
                setHasOptionsMenu(true)
            }
        }
        // Adds the underline flag to the back-to-cart text while keeping its existing paint flags.
        requireView().findViewById<TextView>(R.id.btnBackCart).paintFlags =
            requireView().findViewById<TextView>(R.id.btnBackCart).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // The back-to-cart link finishes the whole activity through onCloseClicked and does not
        // pop back a step.
        requireView().findViewById<TextView>(R.id.btnBackCart).setOnClickListener {
            onBackToCartClicked(
                this,
                it
            )
        }

        // Stripe is configured here so that the PSD2 flow and onActivityResult have an instance to
        // use.
        stripeInit()

        // The button starts enabled. setMethodPayment and completeJeffCardOption later enable or
        // disable it for the chosen method.
        requireView().findViewById<Button>(R.id.btnPayment)?.isEnabled = true
        requireView().findViewById<Button>(R.id.btnPayment)?.setOnClickListener {
            onPaymentButtonClicked(this, it)
        }
        // Runs before purchasePaymentState is observed below. A LiveData observer receives the
        // value held at the moment it attaches.
        viewModel.clearPurchasePaymentState()
        // Every observer uses viewLifecycleOwner, so they stop when the view is destroyed and are
        // added again when it is recreated.
        viewModel.purchase().observe(this.viewLifecycleOwner) {
            onPurchaseChanged(
                this,
                it
            )
        }

        viewModel.purchasePrice().observe(this.viewLifecycleOwner) {
            onPurchasePriceChanged(
                this,
                it
            )
        }

        viewModel.subscriptionTypeProducts.observe(this.viewLifecycleOwner) {
            onSubscriptionTypeProductsChanged(
                this,
                it
            )
        }

        viewModel.subscriptionType.observe(this.viewLifecycleOwner) {
            onSubscriptionTypeChanged(this, it)
        }
        // The payment cell opens the picker through listenerClickPayment, and the coupon dialog
        // listeners later call the same listener objects.
        requireView().findViewById<LinearLayout>(R.id.cell_pay_method)
            .setOnClickListener(listenerClickPayment)

        requireView().findViewById<LinearLayout>(R.id.cell_coupon_method_noselected)
            .setOnClickListener(listenerClickCoupon)

        requireView().findViewById<LinearLayout>(R.id.cell_coupon_method_selected)
            .setOnClickListener(listenerClickCoupon)

        // The order or subscription creation state goes to the companion handler, which drives the
        // dialogs, tracking and navigation.
        viewModel.purchasePaymentState.observe(viewLifecycleOwner) {
            onPurchasePaymentStateChanged(this, it)
        }

        // Each new view starts with no coupon shown and with the coupon code set to null. A coupon
        // comes back only through the deep link below, the picker or a dialog.
        requireView().findViewById<View>(R.id.cell_coupon_method_noselected).visible()
        requireView().findViewById<View>(R.id.cell_coupon_method_selected).gone()
        viewModel.setCouponCode(null)


        // The reminder request comes back through the partialCoupon and offer2X1Coupon observers
        // registered just below.
        viewModelCoupon.getPartialCouponReminder()

        viewModelCoupon.partialCoupon.observe(this.viewLifecycleOwner) {
            onPartialCouponChanged(
                this,
                it
            )
        }
        viewModelCoupon.offer2X1Coupon.observe(this.viewLifecycleOwner) {
            onOffer2x1CouponChanged(
                this,
                it
            )
        }

        viewModel.recommendations.observe(this.viewLifecycleOwner) {
            onRecommendationsChanged(
                this,
                it
            )
        }


        // A pending deep link coupon is looked up by code and country with the restriction
        // projection, so its restrictions can be checked later.
        SessionManager.deepLinkCouponCode?.let { code ->
            ApiService.getService(CouponService::class.java).findByCodeAndActiveTrue(
                code,
                SessionPrefs.countryCode, Projection.RESTRICTION
            )
                .enqueue(object : ApiCallback2<CouponResponse>(
                ) {
                    // Only a successful lookup clears the deep link code, so the coupon is applied
                    // once. A null response stores no coupon, and setCouponView then has nothing
                    // to show.
                    override fun onSuccess(response: CouponResponse?) {
                        couponPreferences.couponSelected = response?.converterModel()
                        viewModel.setCouponCode(code)
                        SessionManager.deepLinkCouponCode = null
                        setCouponView()
                    }

                    // After a failed lookup the deep link code stays set, so the lookup runs again
                    // the next time this view is created.
                    override fun onError(error: ApiCallback2.Error) {
                        // A failed deep link coupon lookup is ignored
                    }
                })
        }

        // The controller must be attached to the visits display before the stored visits are
        // replayed into it below.
        timetableController.attachAddressPickerComponent(requireView().findViewById(R.id.visitsDisplayComponent))

        (viewModel.pickupVisit().value)?.let {
            // Visits already chosen in earlier checkout steps are passed in as the pickup and
            // delivery visits, each with index 0.
            timetableController.onVisitSelected(
                it,
                Timetable.TimetableType.PICKUP,
                0
            )
        }

        (viewModel.deliveryVisit().value)?.let {
            timetableController.onVisitSelected(
                it,
                Timetable.TimetableType.DELIVERY,
                0
            )
        }

        // Each change swaps the delivery icon and title. handleCheckoutPrice later uses that title
        // as the label of its delivery row.
        viewModel.isFastDelivery().observe(viewLifecycleOwner)
        { onFastDeliveryChanged(this, it) }
    }

    /*
     * The handlers that onViewCreated binds to its views and observers. Each one hands on to the
     * member that does the work.
     */
    private fun onToolbarNavigationClicked(activity: AppCompatActivity, view: View) = onBackClicked(activity, view)

    /**
     * Goes through onCloseClicked, so the back-to-cart link finishes the activity and does not
     * press back.
     */
    private fun onBackToCartClicked(fragment: CheckoutPaymentFragment, view: View) = fragment.onCloseClicked(view)

    private fun onPaymentButtonClicked(fragment: CheckoutPaymentFragment, view: View) = fragment.onPaymentClicked(view)

    private fun onPurchaseChanged(fragment: CheckoutPaymentFragment, purchase: Purchase?) = fragment.onPurchaseLoaded(purchase)

    private fun onPurchasePriceChanged(fragment: CheckoutPaymentFragment, data: Resource<PurchasePrice>?) =
        fragment.handleCheckoutPrice(data)

    private fun onSubscriptionTypeProductsChanged(
        fragment: CheckoutPaymentFragment,
        resource: Resource<List<SubscriptionsTypeProduct>>?
    ) = fragment.handleProductsResource(resource)

    private fun onSubscriptionTypeChanged(fragment: CheckoutPaymentFragment, resource: Resource<SubscriptionType>?) =
        fragment.handleSubscriptionTypeResource(resource)

    private fun onPurchasePaymentStateChanged(fragment: CheckoutPaymentFragment, resource: Resource<String>?) =
        handlePurchaseResource(fragment, resource)

    private fun onPartialCouponChanged(fragment: CheckoutPaymentFragment, couponCustomer: CouponModel.CouponCustomer) =
        handleCouponCustomer(fragment, couponCustomer)

    /**
     * Only a subscription checkout reacts. The coupon is stored as selected before the dialog is
     * built, and `activity ?: return` then leaves this method when the fragment is detached, with
     * the coupon still stored.
     */
    private fun onOffer2x1CouponChanged(fragment: CheckoutPaymentFragment, customer: CouponModel.CouponCustomer) {
                if (checkoutType == CHECKOUTTYPE.SUBSCRIPTION) {
                    customer.coupon?.let { coupon ->
                        couponPreferences.couponSelected = customer

                        AlertCoupon2x1ActiveDialog.newInstance(coupon.code).apply {
                            // The listener gets the fragment and the coupon, matching the split
                            // coupon listener in the companion.
                            callback = CouponConfirmed2x1Listener(fragment, coupon)
                        }.also {
                            (activity ?: return).let { activity ->
                                it.show(activity.supportFragmentManager, "2x1_COUPON_ENABLE")
                            }
                        }
                    }
                }
    }

    private fun onRecommendationsChanged(
        fragment: CheckoutPaymentFragment,
        recommendations: List<RecommendationResponseItem>?
    ) {
                val view = fragment.requireView()
                // Both listeners are set again on every emission. A tap on a card or on its button
                // adds the card's product to the cart through the view model.
                view.findViewById<RecommendationCardList>(R.id.rvRecommendationCards)
                        .onItemClickListener(RecommendationClickFirstHandler(fragment))
                view.findViewById<RecommendationCardList>(R.id.rvRecommendationCards)
                        .onButtonClickListener(RecommendationClickSecondHandler(fragment))
                // Recommendations appear only when the list is non-empty and the fast delivery
                // value is exactly false. A fast delivery value that is still null hides them,
                // just as true does.
                if (recommendations != null && recommendations.isNotEmpty() && viewModel.isFastDelivery().value == false) {
                    view.findViewById<View>(R.id.layoutRecommendations).visible()
                    // Clear the list first so every item is submitted again
                    view.findViewById<RecommendationCardList>(R.id.rvRecommendationCards)
                        .submitList(emptyList())
                    view.findViewById<RecommendationCardList>(R.id.rvRecommendationCards)
                        .submitList(buildRecommendation(recommendations))
                } else {
                    view.findViewById<View>(R.id.layoutRecommendations).gone()
                }
    }

    /**
     * The title set here is read back by handleCheckoutPrice as the delivery row label, so a fast
     * delivery change should come before the next price update for the summary to match.
     */
    private fun onFastDeliveryChanged(fragment: CheckoutPaymentFragment, isFastDelivery: Boolean) {
                val view = fragment.requireView()
                if (isFastDelivery) {
                    view.findViewById<ImageView>(R.id.packetImageView).setImageResource(R.drawable.ic_package_fast)
                    view.findViewById<TextView>(R.id.tvDeliveryTitle).text = getString(R.string.jeff_FastDelivery_nextDayDelivery)
                } else {
                    view.findViewById<ImageView>(R.id.packetImageView).setImageResource(R.drawable.ic_package)
                    view.findViewById<TextView>(R.id.tvDeliveryTitle).text = getString(R.string.jeff_FastDelivery_standardDelivery)
                }
    }

    /**
     * Runs the payment button logic as a suspend block. onPaymentClicked launches it in
     * lifecycleScope, so it is cancelled if the fragment is destroyed first.
     */
    private fun paymentBlock(): suspend CoroutineScope.() -> Unit = {
        PaymentButtonPressedCoroutine(this@CheckoutPaymentFragment)()
    }

    /**
     * The one-click price calculation receives this handler and reports its price through it.
     */
    private fun oneclickPriceCallback(): (Double?) -> Unit = OneClickPriceUpdateHandler(this)

    // The free-trial discard button asks, like the coupon delete, before dropping the discount.
    private fun discardDiscount(fragment: CheckoutPaymentFragment, view: View) {
        view.onDeleteCouponClick()
    }

    /**
     * Back is pressed on the activity first, and the navigation event is tracked with the view
     * name CHECKOUT_PAYMENT afterwards.
     */
    private val onBackClicked: (AppCompatActivity, View) -> Unit = { activity, _ ->
        activity.onBackPressed()
        AnalyticsManager.trackEvent(
            AnalyticEvent(
                AnalyticEvent.EVENT_ID.NAVIGATION_CLICK_BACK_BUTTON,
                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.VIEW to "CHECKOUT_PAYMENT")
            )
        )
    }

    private val onCloseClicked: (View) -> Unit = { _ ->
        activity?.finish()
    }

    /**
     * The button is disabled before the coroutine starts, so a second tap is possible only after
     * showErrorDialog, the purchase error branch, setMethodPayment or completeJeffCardOption
     * enable it again.
     */
    private val onPaymentClicked: (View) -> Unit = { _ ->
        view?.findViewById<Button>(R.id.btnPayment)?.disable()
        lifecycleScope.launch(block = paymentBlock())
    }

    /**
     * A null purchase changes nothing. For any purchase it sets checkoutType, the toolbar title
     * and the product area, and then refreshes the payment method display.
     */
    private val onPurchaseLoaded: (Purchase?) -> Unit = {
        it?.let {
            when (it.purchaseType) {
                // For a subscription the price is not calculated here. Refreshing the subscription
                // type by code leads to handleSubscriptionTypeResource, and that handler asks for
                // the price.
                PurchaseType.SUBSCRIPTION -> {
                    checkoutType = CHECKOUTTYPE.SUBSCRIPTION
                    view?.findViewById<Toolbar>(R.id.tb)!!
                        .setTvTitle(getString(R.string.subscriptions))
                    it.subscriptionTypeCode?.let { code: String ->
                        viewModel.refreshSubscriptionTypeDataByCode(code)
                    }
                    // The cart link and the delivery section are hidden because a subscription
                    // checkout has neither.
                    view?.findViewById<View>(R.id.btnBackCart)!!.gone()
                    view?.findViewById<View>(R.id.layoutDelivery)!!.gone()
                }

                // An ecommerce purchase asks for its price at once. The logistics type is cast
                // without a null check, so the value must already be set by the earlier checkout
                // steps.
                PurchaseType.ECOMMERCE -> {
                    checkoutType = CHECKOUTTYPE.PRODUCTS

                    viewModel.calculatePurchasePrice(
                        viewModel.logisticType().value as LogisticsType,
                        it,
                        SessionPrefs.countryCode,
                        viewModel.pickupAddress().value,
                        viewModel.deliveryAddress().value,
                        viewModel.pickupVisit().value,
                        viewModel.deliveryVisit().value,
                        userSession.laundryBestHub.orNull()?.provider
                    )


                    view?.findViewById<Toolbar>(R.id.tb)!!
                        .setTvTitle(getString(R.string.my_cart))
                    it.orderCategory?.let { categoryCart ->
                        when (categoryCart) {
                            // A one-click order shows the options menu and also asks for the
                            // one-click price by country, which reports through
                            // oneclickPriceCallback.
                            Order.OrderCategory.ONECLICK -> {
                                setHasOptionsMenu(true)
                                viewModel.calculateOneclickPriceByCountryCode(oneclickPriceCallback())
                            }

                            // The container is emptied first, so running this again for the same
                            // purchase rebuilds the rows and does not add a second copy.
                            Order.OrderCategory.PRODUCT -> {
                                view?.findViewById<LinearLayout>(R.id.productsContainer)?.removeAllViews()
                                it.cartEntries?.forEach { cartEntry ->
                                    val layout = LayoutInflater.from(activity!!).inflate(
                                        R.layout.order_payment_product_cell_product,
                                        view?.findViewById<ViewGroup>(R.id.productsContainer),
                                        false
                                    )

                                    // With taxes shown the row uses the product price. Without
                                    // taxes it uses priceWithoutVat and falls back to the price
                                    // when that is missing. A missing price leaves the text null.
                                    layout.findViewById<TextView>(R.id.productPrice)?.text =
                                        if (userSession.showTaxes())
                                            cartEntry.product.price?.let {taxes ->
                                                CountryLocale.getFormattedPriceWithCurrency(
                                                    taxes
                                                )
                                            }
                                        else
                                            (cartEntry.product.priceWithoutVat ?: cartEntry.product.price)?.let {withoutTaxes ->
                                                CountryLocale.getFormattedPriceWithCurrency(
                                                    withoutTaxes
                                                )
                                            }

                                    layout.findViewById<TextView>(R.id.productName)?.text =
                                        cartEntry.product.localizedName
                                    layout.findViewById<TextView>(R.id.productQuantity)?.text =
                                        cartEntry.quantity.toString()
                                    // Each row's buttons capture their own cart entry and the
                                    // purchase this row was built from.
                                    layout.findViewById<ImageView>(R.id.btnDecreaseQuantity)
                                        ?.setOnClickListener { clickedView ->
                                        onDecreaseClicked(cartEntry, it, clickedView)
                                    }
                                    layout.findViewById<ImageView>(R.id.btnPlusQuanty)
                                        ?.setOnClickListener { clickedView ->
                                        onIncreaseClicked(cartEntry, it, clickedView)
                                    }

                                    view?.findViewById<LinearLayout>(R.id.productsContainer)
                                        ?.addView(layout)
                                }
                            }
                        }
                    }

                    // The delivery section is made visible for every ecommerce purchase, whatever
                    // its category.
                    view?.findViewById<View>(R.id.layoutDelivery)!!.visible()
                }

                else -> {
                    // In case of other type
                }
            }
            // The payment method display is refreshed after every non-null purchase. For a
            // subscription this is what disables cash.
            setMethodPayment()
            // The keyboard is hidden from the comment field, which must be present in the layout
            // because the lookup uses a non-null assertion.
            activity?.let { currentActivity ->
                CompatUtils.hideKeyboardFrom(currentActivity, view?.findViewById<View>(R.id.inputCheckoutComment)!!)
            }
        }
    }

    /**
     * Worked cases: quantity 3 goes to 2 and one unit is removed from the cart. Quantity 1 in a
     * cart with three entries asks to remove the product. Quantity 1 in a cart with one entry asks
     * to cancel the checkout and closes the activity on confirm.
     */
    private val onDecreaseClicked: (CartManager.CartEntry, Purchase, View) -> Unit = { cartEntry, purchase, view ->
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        AnalyticsManager.trackEvent(
            AnalyticEvent(
                AnalyticEvent.EVENT_ID.PURCHASE_EDIT_PRODUCT_QUANTITY,
                hashMapOf(
                    AnalyticEvent.EVENT_ATTRIBUTES.PRODUCT_CODE to cartEntry.product.code,
                    AnalyticEvent.EVENT_ATTRIBUTES.OPERATION_TYPE to "decrease"
                )
            )
        )
        if ((cartEntry.quantity - 1) == 0) {
            // Removing the last unit of the only product left cancels the checkout
            var productsCountCurrent = (purchase.cartEntries?.size ?: 0).minus(1)
            if (productsCountCurrent > 0) {
                AlertDialog.Builder(view.context, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.are_you_sure)
                    .setMessage(R.string.delete_product_confirmation)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        try {
                            // The list is copied, the entry removed, the cart updated, and the
                            // copy put back on the purchase before setPurchase is called. If that
                            // updates purchase(), the observer from onViewCreated runs
                            // onPurchaseLoaded and rebuilds the rows.
                            purchase.cartEntries?.toMutableList()?.let { productList ->
                                productList.remove(cartEntry)
                                CartManager().removeProduct(cartEntry.product)
                                purchase.cartEntries = productList
                                viewModel.setPurchase(purchase)
                            }
                        } catch (e: Exception) {
                            // Nothing to do
                        }
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .safetyShow(activity)
            } else {
                // The last product left: confirming removes it from the cart and then finishes the
                // activity, even if the removal throws.
                AlertDialog.Builder(view.context, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.are_you_sure)
                    .setMessage(R.string.cancel_and_back)
                    .setPositiveButton(R.string.confirm) { _, _ ->
                        try {
                            purchase.cartEntries?.toMutableList()?.let { productList ->
                                CartManager().removeProduct(cartEntry.product)
                                productList.remove(cartEntry)
                            }
                        } catch (e: Exception) {
                            // Nothing to do
                        }
                        activity?.finish()
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .safetyShow(activity)
            }
        } else {
            // The entry is changed in place, so the purchase handed to setPurchase already carries
            // the new quantity. One unit is then removed from the cart.
            cartEntry.quantity -= 1
            viewModel.setPurchase(purchase)
            CartManager().removeProduct(cartEntry.product)
        }
    }

    /**
     * The mirror of the decrease branch: the entry gains one unit, one unit is added to the cart,
     * and the changed purchase goes back to the view model.
     */
    private val onIncreaseClicked: (CartManager.CartEntry, Purchase, View) -> Unit = { cartEntry, purchase, it ->
        it.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

        AnalyticsManager.trackEvent(
            AnalyticEvent(
                AnalyticEvent.EVENT_ID.PURCHASE_EDIT_PRODUCT_QUANTITY,
                hashMapOf(
                    AnalyticEvent.EVENT_ATTRIBUTES.PRODUCT_CODE to cartEntry.product.code,
                    AnalyticEvent.EVENT_ATTRIBUTES.OPERATION_TYPE to "increase"
                )
            )
        )

        cartEntry.quantity += 1
        CartManager().addProduct(cartEntry.product)
        viewModel.setPurchase(purchase)
    }

    // Fills the summary rows, totals, coupon and discount views from the checkout price resource
    private fun handleCheckoutPrice(data: Resource<PurchasePrice>?) {
        // A null resource does nothing. infoTexts collects the summary rows in display order, and
        // showTaxesSummary receives them at the end of a successful update.
        data?.let {
            val infoTexts = ArrayList<RowView>()
            when (data.status) {
                Resource.Status.SUCCESS -> {
                    data.data?.let { price ->

                        if (!userSession.showTaxes()) {
                            price.productsAmountWithoutVat?.let { priceWithoutIva ->
                                val priceForUi = if (checkoutType == CHECKOUTTYPE.SUBSCRIPTION) {
                                    CountryLocale.getFormattedPriceWithCurrency(priceWithoutIva) + "/" + getString(R.string.month)
                                } else {
                                    CountryLocale.getFormattedPriceWithCurrency(priceWithoutIva)
                                }
                                infoTexts.add(
                                    RowView.SimpleRow(
                                        getString(R.string.laundry_bottomSheet_subtotal_label),
                                        priceForUi,
                                        TextType.Bold
                                    )
                                )
                            }
                        } else {
                            price.productsAmount?.let { productsAmount ->
                                val price = if (checkoutType == CHECKOUTTYPE.SUBSCRIPTION) {
                                    CountryLocale.getFormattedPriceWithCurrency(productsAmount) + "/" + getString(R.string.month)
                                } else {
                                    CountryLocale.getFormattedPriceWithCurrency(productsAmount)
                                }
                                infoTexts.add(
                                    RowView.SimpleRow(
                                        getString(R.string.laundry_bottomSheet_subtotal_label),
                                        price,
                                        TextType.Bold
                                    )
                                )
                            }
                        }

                        // The separator is added even when no subtotal row was added.
                        infoTexts.add(RowView.Separator)

                        // Only subscriptions fill the products price label and the logistics
                        // notice. A cost of 0.0, above 0.0 or below 0.0 each picks its own notice
                        // text.
                        if (checkoutType == CHECKOUTTYPE.SUBSCRIPTION) {
                            if (!userSession.showTaxes()) {
                                price.productsAmountWithoutVat?.let { productsAmountWithoutVat ->
                                    requireView().findViewById<TextView>(R.id.textPriceProducts)
                                        .text = CountryLocale.getFormattedPriceWithCurrency(productsAmountWithoutVat)
                                }
                            } else {
                                price.productsAmount?.let { productsAmount ->
                                    requireView().findViewById<TextView>(R.id.textPriceProducts)
                                        .text = CountryLocale.getFormattedPriceWithCurrency(productsAmount)
                                }
                            }

                            when {
                                price.logisticCost == 0.0 -> {
                                    requireView().findViewById<View>(R.id.infosubscriptionTextView).visible()

                                    requireView().findViewById<TextView>(R.id.infosubscriptionTextView)
                                        .text = getString(R.string.notice_subscription_withoutlogistic)
                                }
                                price.logisticCost > 0.0 -> {
                                    requireView().findViewById<View>(R.id.infosubscriptionTextView).visible()
                                    requireView().findViewById<TextView>(R.id.infosubscriptionTextView)
                                        .text = getString(R.string.notice_subscription_withlogistic)
                                }
                                price.logisticCost < 0.0 -> {
                                    requireView().findViewById<View>(R.id.infosubscriptionTextView).visible()
                                    requireView().findViewById<TextView>(R.id.infosubscriptionTextView)
                                        .text = getString(R.string.notice_subscription_withNegativeLogistic)
                                }
                            }
                        }

                        // Every later consumer takes the total from this assignment, including the
                        // payment picker, the PSD2 intent, the currency conversion and the card
                        // balance check. A null total is stored as 0.0.
                        totalAmount = data.data?.totalAmount ?: 0.toDouble()

                        // coupon validation
                        requireView().findViewById<View>(R.id.cell_coupon_method_noselected).visible()
                        requireView().findViewById<View>(R.id.cell_coupon_method_selected).gone()
                        data.data?.couponValid?.let { valid ->
                            if (valid) {
                                setCouponView()
                                requireView().findViewById<View>(R.id.cell_coupon_method_noselected).gone()
                                requireView().findViewById<View>(R.id.cell_coupon_method_selected).visible()
                            } else {
                                // The payment method restriction opens the payment compatibility
                                // dialog. Every other restriction, including null, goes through
                                // couponValidateRestriction.
                                when (data.data?.couponRestriction) {
                                    "restriction.coupon.payment.method.type" -> {
                                        couponValidatePaymentMethod()
                                    }
                                    else -> {
                                        couponValidateRestriction(data.data?.couponRestriction)
                                    }
                                }

                                // Analytics for invalidOrder
                                AnalyticsManager.trackEvent(
                                    AnalyticEvent(
                                        AnalyticEvent.EVENT_ID.PURCHASE_INVALID_ORDER_COUPON,
                                        hashMapOf(
                                            AnalyticEvent.EVENT_ATTRIBUTES.COUPON to viewModel.purchase().value?.couponCode,
                                            AnalyticEvent.EVENT_ATTRIBUTES.AMOUNT to data.data?.totalAmount?.toString(),
                                            AnalyticEvent.EVENT_ATTRIBUTES.SERVER_ERROR to data.data?.couponRestriction,
                                            AnalyticEvent.EVENT_ATTRIBUTES.MESSAGE to data.data?.couponRestriction

                                        )
                                    )
                                )

                                // The coupon code is dropped after the invalid coupon is tracked,
                                // and the unselected cell is shown again.
                                viewModel.setCouponCode(null, false)
                                requireView().findViewById<View>(R.id.cell_coupon_method_noselected).visible()
                                requireView().findViewById<View>(R.id.cell_coupon_method_selected).gone()
                            }
                        }

                        // A positive total is shown and its container made visible. For a
                        // subscription the text is "price / period", where weekly, biweekly and
                        // monthly pick their short label and any other periodicity uses the
                        // monthly one.
                        if ((data.data?.totalAmount ?: 0.toDouble()) > 0
                        ) {
                            if (viewModel.purchase().value?.purchaseType == PurchaseType.SUBSCRIPTION) {
                                // The subscription total is written only after the subscription
                                // type has loaded. Until then the total text keeps its previous
                                // value.
                                viewModel.subscriptionType.value?.let {
                                    it.data?.let { subscriptionType ->

                                        val price = CountryLocale.getFormattedPriceWithCurrency(data.data?.totalAmount ?: 0.0)
                                        val periodicity =
                                            when (subscriptionType.subscriptionTypePeriodicity?.code) {
                                                SubscriptionTypePeriodicity.CODE.WEEKLY -> {
                                                    requireContext().getString(R.string.periocity_weekly_short)
                                                }
                                                SubscriptionTypePeriodicity.CODE.BIWEEKLY -> {
                                                    requireContext().getString(R.string.periocity_biweekly_short)
                                                }
                                                SubscriptionTypePeriodicity.CODE.MONTHLY -> {
                                                    requireContext().getString(R.string.periocity_monthly_short)
                                                }
                                                else -> {
                                                    requireContext().getString(R.string.periocity_monthly_short)
                                                }
                                            }

                                        view?.findViewById<TextView>(R.id.tvCheckoutTotal)
                                            ?.text = "$price / $periodicity"
                                    }
                                }
                            } else {
                                view?.findViewById<TextView>(R.id.tvCheckoutTotal)
                                    ?.text = CountryLocale.getFormattedPriceWithCurrency(data.data?.totalAmount ?: 0.0)
                            }

                            view?.findViewById<LinearLayout>(R.id.llCheckoutTotal)
                                ?.let { it.visible() }
                        } else {
                            // A total of zero or less is still written, and a subscription then
                            // relabels the pay button to verify the card, since nothing is
                            // charged.
                            view?.findViewById<TextView>(R.id.tvCheckoutTotal)?.text =
                                CountryLocale.getFormattedPriceWithCurrency(data.data?.totalAmount ?: 0.0)

                            if (viewModel.purchase().value?.purchaseType == PurchaseType.SUBSCRIPTION) {
                                view?.findViewById<Button>(R.id.btnPayment)
                                    ?.setText(R.string.verify_card_and_continue)

                                view?.findViewById<Button>(R.id.btnPayment)?.let {
                                    it.customCapitalize()
                                }
                            }
                        }

                        // delivery price
                        val totalPrice: String

                        // Both delivery types pick the logistics cost without VAT when taxes are
                        // hidden and that value exists, and otherwise the cost with VAT. A missing
                        // cost counts as 0.0.
                        if (
                            viewModel.logisticType().value == LogisticsType.PICKUP_DELIVERY ||
                            viewModel.logisticType().value == LogisticsType.EXPRESS_DELIVERY
                        ) {
                            val price = if (!userSession.showTaxes() && data.data?.logisticCostWithoutVat != null) {
                                data.data?.logisticCostWithoutVat ?: 0.0
                            } else {
                                data.data?.logisticCost ?: 0.0
                            }

                            // Both branches format totalPrice from totalAmount, which this update
                            // has already set, so the taxes total row always shows the new total.
                            totalPrice = CountryLocale.getFormattedPriceWithCurrency(totalAmount)

                            // With a positive cost the row needs originalDeliveryAmount: a missing
                            // one adds no row and leaves the label unchanged. With taxes shown the
                            // row displays originalDeliveryAmount and not logisticCost, so a cost
                            // of 3.0 with an original amount of 5.0 shows 5.0.
                            if (price > 0.0) {

                                data.data?.originalDeliveryAmount?.let {

                                    val logisticPrice = if (!userSession.showTaxes() && data.data?.logisticCostWithoutVat != null) {
                                        data.data?.logisticCostWithoutVat ?: 0.0
                                    } else {
                                        it
                                    }

                                    val deliveryPrice = CountryLocale.getFormattedPriceWithCurrency(logisticPrice)

                                    requireView().findViewById<TextView>(R.id.tvDeliveryPrice).text = deliveryPrice

                                    infoTexts.add(
                                        RowView.SimpleRow(
                                            requireView().findViewById<TextView>(R.id.tvDeliveryTitle).text.toString(),
                                            deliveryPrice,
                                            TextType.Regular
                                        )
                                    )
                                }
                            } else {
                                // A cost of zero or less shows the offer text both in the delivery
                                // label and in the summary row.
                                requireView().findViewById<TextView>(R.id.tvDeliveryPrice).text = getString(R.string.offer)

                                infoTexts.add(
                                    RowView.SimpleRow(
                                        requireView().findViewById<TextView>(R.id.tvDeliveryTitle).text.toString(),
                                        getString(R.string.offer),
                                        TextType.Regular
                                    )
                                )
                            }
                        } else {
                            // Hub delivery always shows the offer text. Any other non-delivery
                            // logistics type adds no delivery row.
                            if (viewModel.logisticType().value == LogisticsType.LOCAL) {
                                infoTexts.add(
                                    RowView.SimpleRow(
                                        getString(R.string.laundry_timetablesAndAddress_summary_hubDelivery_label),
                                        getString(R.string.offer),
                                        TextType.Regular
                                    )
                                )
                            }
                            totalPrice = CountryLocale.getFormattedPriceWithCurrency(totalAmount)
                        }

                        // Any restriction on the price response starts couponValidateRestriction
                        // again here. This time it goes through ifNotNull with the activity and
                        // the purchase's coupon code.
                        if (data.data?.couponRestriction != null) {
                            ifNotNull(
                                activity,
                                viewModel.purchase().value?.couponCode,
                                { _, _ -> couponValidateRestriction(price.couponRestriction) }
                            )
                        }

                        // The minimum order row is added only when the increment is positive and
                        // the order is not one-click. Its info popup shows the products amount
                        // that includes the minimum.
                        data.data?.orderAmountIncrement?.let { min ->
                            if (min > 0 && viewModel.purchase().value?.orderCategory != Order.OrderCategory.ONECLICK) {
                                val minAmount: String = CountryLocale.getFormattedPriceWithCurrency(min)
                                val minCurrent = CountryLocale.getFormattedPriceWithCurrency(data.data?.productsAmountWithMinimum ?: 0.0)
                                infoTexts.add(
                                    RowView.SimpleRowWithButton(
                                        title = getString(R.string.mantle_product_minorder) + ": ",
                                        amount = minAmount,
                                        textType = TextType.Regular,
                                        btnIconId = R.drawable.ds_icon_info_circle_24dp,
                                        taxesDetailInfo =
                                        listOf(
                                            SubRowView.SimpleRow(
                                                getString(R.string.minorder),
                                                "",
                                                TextType.Bold
                                            ),
                                            SubRowView.SimpleRow(
                                                getString(R.string.minorder_popup_info, minCurrent),
                                                "",
                                                TextType.Regular
                                            )
                                        )
                                    )
                                )

                                // The row can appear on many price updates, but the flag inside
                                // lets the view event be tracked only once.
                                trackMinimumPriceVisibilityIfNeeded()
                            }
                        }

                        // A positive discount adds a row with a leading minus sign and hides the
                        // options menu.
                        if ((data.data?.discountAmount ?: 0.0) > 0.0) {

                            infoTexts.add(
                                RowView.SimpleRow(
                                    getString(R.string.discount),
                                    "-" + CountryLocale.getFormattedPriceWithCurrency(data.data?.discountAmount ?: 0.0),
                                    TextType.Regular
                                )
                            )

                            setHasOptionsMenu(false)

                            // A subscription with a 100% discount shows the free trial info
                            if (viewModel.purchase().value?.purchaseType == PurchaseType.SUBSCRIPTION && data.data?.totalAmount == 0.0) {
                                view?.findViewById<View>(R.id.freetrialContainer)?.visible()
                                view?.findViewById<View>(R.id.freetrialContainer)?.findViewById<TextView>(R.id.freetrialTermsLabel)?.let {
                                    it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                                }

                                view?.findViewById<View>(R.id.freetrialContainer)?.findViewById<ImageView>(R.id.btnDiscardDiscount)?.setOnClickListener {
                                    discardDiscount(this, it)
                                }
                            } else {
                                // For any other discounted purchase the free trial panel is
                                // hidden, and the scroll view moves down by one visible height so
                                // the discount row comes into view.
                                data.data?.discountAmount?.toDouble()?.let {
                                    view?.findViewById<View?>(R.id.freetrialContainer)?.gone()

                                    view?.findViewById<NestedScrollView?>(R.id.scrollView)?.let {
                                        it.computeScroll()
                                        it.smoothScrollTo(0, it.scrollY + it.height)
                                    }
                                }
                            }
                        } else {
                            // Without a discount the options menu comes back for subscriptions and
                            // for product orders. For an ecommerce purchase of any other category
                            // the menu setting is left as it was.
                            if (viewModel.purchase().value?.purchaseType != PurchaseType.SUBSCRIPTION) {
                                if ((viewModel.purchase().value?.orderCategory == Order.OrderCategory.PRODUCT)) {
                                    setHasOptionsMenu(true)
                                }
                            } else {
                                setHasOptionsMenu(true)
                            }

                            view?.findViewById<View?>(R.id.freetrialContainer)?.gone()
                        }

                        // The taxes and total rows from the view model follow this separator.
                        // setTaxesTotal takes the formatted total and the session's tax exemption
                        // and tax display settings.
                        infoTexts.add(RowView.Separator)

                        infoTexts.addAll(
                            viewModel.setTaxesTotal(
                                requireContext(),
                                totalPrice,
                                data.data?.taxes,
                                userSession.isExemptFromTaxes(),
                                userSession.showTaxes(),
                                subscription = checkoutType == CHECKOUTTYPE.SUBSCRIPTION
                            )
                        )

                        // The collected rows replace the taxes summary child fragment each time
                        // this update succeeds.
                        showTaxesSummary(infoTexts)

                        // The card balance is checked against the new totalAmount, so a price
                        // change can enable or disable the pay button when the card method is
                        // active.
                        completeJeffCardOption()
                    }

                    // The loading dialog is closed and set back to null on SUCCESS, even when the
                    // data is null.
                    loadingOrderCreationDialog?.dismiss()
                    loadingOrderCreationDialog = null
                }
                Resource.Status.LOADING -> {
                    // A new dialog opens only when none is held, so a purchase LOADING dialog
                    // already on screen is kept.
                    if (loadingOrderCreationDialog == null) {
                        loadingOrderCreationDialog?.dismiss()
                        activity?.let {
                            loadingOrderCreationDialog = it.createProgressDialogAndShow()
                        }
                    }
                }
                // A price error only closes the dialog. No message is shown and the summary keeps
                // its last values.
                Resource.Status.ERROR -> {
                    loadingOrderCreationDialog?.dismiss()
                    loadingOrderCreationDialog = null
                }
                else -> {}
            }
        }
    }

    /**
     * The View receiver is not read, and the `view` used inside is the fragment's own view.
     * Confirming tracks the coupon code, hides the free trial panel and keyboard, and sets the
     * coupon code to null.
     */
    private fun View.onDeleteCouponClick() {
        activity?.let {
            AlertDialog.Builder(it, R.style.AppTheme_AlertDialog)
                    .setTitle(R.string.deleteCoupon)
                    .setMessage(R.string.deleteCoupontext)
                    .setPositiveButton(R.string.delete) { dialog, which ->
                        val couponCode = couponPreferences.couponSelected?.coupon?.code
                        AnalyticEvent.EVENT_ID.PURCHASE_REMOVE_ORDER_COUPON.track(
                                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.COUPON to couponCode))
                        view?.findViewById<View>(R.id.freetrialContainer)?.gone()
                        activity?.let { CompatUtils.hideKeyboardFrom(it) }
                        viewModel.setCouponCode(null)
                    }
                    .setNegativeButton(R.string.cancel, null).safetyShow(activity)
        }
    }

    private fun handleProductsResource(resource: Resource<List<SubscriptionsTypeProduct>>?) {
        // A null status does nothing. LOADING empties and hides the container, and ERROR hides
        // both the progress bar and the container.
        when (resource?.status) {
            null -> {}
            Resource.Status.SUCCESS -> {
                view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeProductsData)?.gone()
                val currentProducts = resource.data
                // An empty or null list returns after hiding the progress bar, so the container
                // stays hidden from the earlier LOADING state.
                if (currentProducts.isNullOrEmpty()) return
                view?.findViewById<LinearLayout>(R.id.productContainer)?.visible()
                view?.findViewById<LinearLayout>(R.id.productContainer)?.removeAllViews()
                currentProducts.forEach { element: SubscriptionsTypeProduct ->

                    val productCellView = LayoutInflater.from(requireContext()).inflate(
                            R.layout.checkout_subscription_type_product_cell,
                            view?.findViewById<ViewGroup>(R.id.productContainer), false)
                    // Cells are added in list order before each product lookup, so the rows keep
                    // the list's order whatever order the lookups finish in.
                    view?.findViewById<LinearLayout>(R.id.productContainer)?.addView(productCellView)
                    productCellView.gone()
                    // The cell stays hidden until its product has been resolved
                    viewModel.findProductById(element.productId) { product ->

                        productCellView.findViewById<TextView>(R.id.productTitle)?.text = product.name
                        productCellView.findViewById<TextView>(R.id.productDetail)?.text = product.localizedDescription
                        productCellView.findViewById<TextView>(R.id.productQuantity)?.text = "${element.quantity}"
                        productCellView.visible()
                    }
                }
            }
            Resource.Status.LOADING -> {
                view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeProductsData)?.visible()
                view?.findViewById<LinearLayout>(R.id.productContainer)?.gone()
                view?.findViewById<LinearLayout>(R.id.productContainer)?.removeAllViews()
            }
            Resource.Status.ERROR -> {
                view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeProductsData)?.gone()
                view?.findViewById<LinearLayout>(R.id.productContainer)?.gone()
            }
        }
    }

    /**
     * A null status does nothing, and a success with null data hides the details. Otherwise the
     * purchase price is calculated, which needs non-null logistics type and purchase values, and
     * the subscription's products are requested by its id.
     */
    private fun handleSubscriptionTypeResource(resource: Resource<SubscriptionType?>?) {
        when (resource?.status) {
            null -> {}
            Resource.Status.SUCCESS -> {
                val subscriptionType = resource.data
                if (subscriptionType == null) {
                    view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeData)?.gone()
                    view?.findViewById<ConstraintLayout>(R.id.subscriptionProductsDetailContainer)?.gone()
                    return
                }

                viewModel.calculatePurchasePrice(
                        logisticType = viewModel.logisticType().value!!,
                        purchase = viewModel.purchase().value!!,
                        countryCode = SessionPrefs.countryCode,
                        pickupAddress = viewModel.pickupAddress().value,
                        deliveryAddress = viewModel.deliveryAddress().value,
                        pickupVisit = viewModel.pickupVisit().value,
                        deliveryVisit = viewModel.deliveryVisit().value,
                        provider = userSession.laundryBestHub.orNull()?.provider
                )
                viewModel.refreshSubscriptionTypeProductsDataBySubscriptionTypeId(subscriptionType.id)
                view?.findViewById<TextView>(R.id.suscriptionTitle)?.text = subscriptionType.getLocalizedName()
                val pickupVisit = viewModel.pickupVisit().value
                pickupVisit?.let {
                    subscriptionType.subscriptionTypePeriodicity?.let {
                        // Only a monthly subscription with a pickup visit that has a date shows
                        // its validity text: a pickup on day D is shown as valid from D to D plus
                        // 28 days.
                        if (it.code == SubscriptionTypePeriodicity.CODE.MONTHLY) {
                            val pickupDate = pickupVisit.date?.let { pickupDate ->
                                DateTimeUtils.localDateFromString(pickupDate)
                            }?.toString("dd/MM/YYYY")
                            val deliveryDateText = pickupVisit.date?.let { pickupDate ->
                                DateTimeUtils.localDateFromString(pickupDate).plusDays(28)
                            }?.toString("dd/MM/YYYY")
                            pickupDate?.let { pickupDate ->
                                view?.findViewById<TextView>(R.id.validDateTextView)?.text =
                                        getString(R.string.subscription_validation_from_to_date, pickupDate, deliveryDateText)
                                view?.findViewById<TextView>(R.id.validDateTextView)?.visible()
                            }
                        }
                    }
                }
                // The details container is shown once the title and the optional validity text are
                // set.
                view?.findViewById<ConstraintLayout>(R.id.subscriptionProductsDetailContainer)?.visible()
            }
            Resource.Status.LOADING -> {
                view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeData)?.visible()
                view?.findViewById<ConstraintLayout>(R.id.subscriptionProductsDetailContainer)?.gone()
            }
            Resource.Status.ERROR -> {
                view?.findViewById<ProgressBar>(R.id.progressBarSubscriptionTypeData)?.gone()
                view?.findViewById<ConstraintLayout>(R.id.subscriptionProductsDetailContainer)?.gone()
            }
        }
    }

    private fun buildRecommendation(serverRecommendations: List<RecommendationResponseItem>): List<Recommendation> {
        // Each response item becomes a card that uses only the first of its recommendation items.
        // A missing code or title becomes an empty string, and a missing price leaves the third
        // detail null.
        return serverRecommendations.map { responseItem ->
            object : Recommendation {
                override val recommendationCardVariant: RecommendationCardVariant
                    get() {
                        return RecommendationCardVariant.WithoutImage(
                            responseItem.recommendationItems?.firstOrNull()?.globalCode.orEmpty(),
                            responseItem.recommendationItems?.firstOrNull()?.title.orEmpty(),
                            null,
                            null,
                            tertiaryDetail = responseItem.recommendationItems?.firstOrNull()?.price?.let {
                                CountryLocale.getFormattedPriceWithCurrency(it)
                            },
                            btnActionIcon = R.drawable.ic_add
                        )
                    }
            }
        }
    }

    /**
     * Reads the laundry part of the emergency status for the session's country. This is a suspend
     * call, so it runs inside the coroutine started by the pay button.
     */
    private suspend fun getCountryEmergencyStatusForLaundry(): ServiceEmergencyStatus? {
        return checkServiceEmergencyStatus.getEmergencyStatusForCountry(
            SessionPrefs.countryCode
        ).laundry
    }

    internal suspend fun handlePaymentButtonPressed() {
        // Any status other than NO_EMERGENCY, including null, shows the contactless protocol
        // dialog, and the payment continues only from its accept action.
        if (getCountryEmergencyStatusForLaundry() != ServiceEmergencyStatus.NO_EMERGENCY) {
            COVIDContactlessProtocolDialogFragment.newInstance().apply {
                onAccept = {
                    proceedToPayment()
                }
                show(
                    this@CheckoutPaymentFragment.parentFragmentManager,
                    "COVIDContactlessProtocolDialogFragment"
                )
            }
        } else {
            proceedToPayment()
        }
    }

    internal fun proceedToPayment() {
        // The checkout comment is saved to the view model before either payment flow starts, so
        // both flows see it.
        view?.findViewById<EditText>(R.id.inputCheckoutComment)
            ?.text?.toString()?.apply {
                viewModel.setComments(this)
            }

        // The PSD2 flow needs the enabled flag to be exactly true and the view model to report a
        // PSD2 payment. A null flag uses the default flow.
        if (isPSD2Enabled.value == true && viewModel.isPaymentByPSD2()) {
            finishPurchasePSD2Flow()
        } else {
            finishPurchaseDefaultFlow()
        }
    }

    private fun stripeInit() {
        // Stripe is configured with the country's public key, and the client is then built from
        // the key that configuration hands back. Without an attached activity neither step runs.
        activity?.let { activity ->
            PaymentConfiguration.init(
                activity,
                CountryCredentialsProvider.stripePublicKey
            )
            stripe = Stripe(
                activity.applicationContext,
                PaymentConfiguration.getInstance(activity).publishableKey
            )
        }
    }

    private fun showInvalidTimeSlotDialog() {
        // Without a pickup visit nothing is shown and nothing is tracked.
        val invalidVisit = viewModel.pickupVisit().value ?: return

        activity?.let { activity ->
            lateinit var dialog: ErrorOrderTimetableDialog
            val reassignmetInfoDialog = getReassignmetInfoDialog(invalidVisit)
            // The dialog is declared lateinit before it is built so that its own callbacks can
            // dismiss it.
            dialog = ErrorOrderTimetableDialog.newInstance(reassignmetInfoDialog)
            dialog.callback = object : ErrorOrderTimetableDialog.ErrorOrderTimetableListener {
                override fun onDiscardSuggestedChange() {
                    this@CheckoutPaymentFragment.activity?.let {
                        (it as? CheckoutActivity)?.onBackPressed(true)
                    }
                    dialog.dismiss()
                }

                // Confirming stores the invalid visit as the point to search the next free pickup
                // from, and both choices then go back through CheckoutActivity with true.
                override fun onConfirmSuggestedChange() {
                    this@CheckoutPaymentFragment.activity?.let {
                        viewModel.loadNextPickupTimetableAvailableFrom = invalidVisit
                        (it as? CheckoutActivity)?.onBackPressed(true)
                    }
                    dialog.dismiss()
                }
            }

            if (!BaseActivity.isActivityInBackground(activity)) {
                this.activity?.supportFragmentManager?.let { fragmentManager ->
                    dialog.show(fragmentManager, "ErrorOrderTimetableDialog")
                }
            }
        }
        // The event carries the purchase's string form and is tracked even when the dialog was not
        // shown because the activity was detached or in the background.
        AnalyticEvent(
            AnalyticEvent.EVENT_ID.PURCHASE_ERROR_TIMETABLE,
            hashMapOf(
                AnalyticEvent.EVENT_ATTRIBUTES.MESSAGE to
                    viewModel.purchase().value.toString()
            )
        ).also {
            AnalyticsManager.trackEvent(it)
        }
    }

    private fun getReassignmetInfoDialog(invalidVisit: Visit): String {
        var messageTimeSlot = ""
        invalidVisit.date?.let { invalidVisitDate ->
            val pickupVisitSlots = CheckoutViewModel.lastPickupVisitSlotsLoaded
                .filter { it.date.compareTo(invalidVisitDate) > 0 }
            val visit = pickupVisitSlots.firstOrNull()
            // The slot with the same time slot code on that day is preferred, and the day's first
            // slot is the fallback, which may itself be null.
            var timeSlot = visit?.slots?.find {
                it.timeSlotCode == invalidVisit.timeSlotCode()
            }
            if (timeSlot == null) {
                timeSlot = visit?.slots?.firstOrNull()
            }
            // The message is built only when a later day exists. Otherwise, or when the visit has
            // no date, an empty string is returned.
            if (visit != null) {
                messageTimeSlot = String.format(
                    getString(
                        R.string.createOrderTimetableErrorPopup_MessageTimeSlots
                    ),
                    DateTimeUtils
                        .getStringFromDate(visit.date, outputFormat = "EEEE  dd MMMM")
                        .capitalize(),
                    timeSlot?.start,
                    timeSlot?.end
                ).ensureNewLinePatch()
            }
        }
        return messageTimeSlot
    }

    private fun setCouponView() {

        // Nothing is shown without a selected coupon. The view is read with non-null assertions,
        // so this must run while the view exists.
        couponPreferences.couponSelected?.let { customer ->

            view!!.findViewById<View>(R.id.cell_coupon_method_noselected).gone()
            view!!.findViewById<View>(R.id.cell_coupon_method_selected).visible()

            // The selected cell shows the coupon code and a quantity text worked out by the
            // customer record.
            view!!.findViewById<TextView>(R.id.text_type_coupon_sel).text = customer.coupon?.code
            view!!.findViewById<TextView>(R.id.text_quantity_coupon_sel).text =
                customer.getTextQuantity(requireContext())

            // Removing a coupon clears it from the preferences and from the purchase, so the price
            // is worked out again without it.
            view!!.findViewById<ImageView>(R.id.btnQuitCoupon).setOnClickListener {
                couponPreferences.couponSelected = null
                viewModel.setCouponCode(null)

                view?.findViewById<View>(R.id.cell_coupon_method_noselected)?.visible()

                view?.findViewById<View>(R.id.cell_coupon_method_selected)?.gone()
            }
        }
    }

    /**
     * Needs both a context and a selected coupon. The favourite method decides the dialog: NONE
     * shows the no-payment dialog with no listener, and any other method shows the incompatible
     * dialog whose actions reopen the payment or coupon picker.
     */
    private fun couponValidatePaymentMethod() {
        val couponModel = couponPreferences.couponSelected
        with(context) {
            if (this != null && couponModel != null) {
                // The restricted payment methods are worked out for the current context and passed
                // to the dialog as given.
                val paymentsTypeRestrictions = getRestrictedPaymentMethod.invoke(this)
                val dialogType: CouponWithPaymentRestrictionDialog.DialogType
                val listener = if (paymentPreferences.paymentFavorite == PaymentType.NONE) {
                    dialogType = CouponWithPaymentRestrictionDialog.DialogType.NO_PAYMENT_SELECTED
                    null
                } else {
                    dialogType = CouponWithPaymentRestrictionDialog.DialogType.NO_PAYMENT_COMPATIBLE
                    object :
                        CouponWithPaymentRestrictionDialog.CouponWithPaymentRestrictionListener {
                        override fun onAccept() {}

                        override fun onChangePaymentMethodAction() {
                            listenerClickPayment.onClick(view?.findViewById(R.id.cell_pay_method))
                        }

                        override fun onChangeCouponAction() {
                            listenerClickCoupon.onClick(view?.findViewById(R.id.cell_coupon_method_selected))
                        }
                    }
                }
                val dialog: CouponWithPaymentRestrictionDialog =
                    CouponWithPaymentRestrictionDialog.newInstance(
                        dialogType,
                        paymentsTypeRestrictions
                    )
                // The listener is attached only when the dialog is about to be shown in a
                // foreground activity.
                activity?.let { activity ->
                    if (!BaseActivity.isActivityInBackground(activity)) {
                        dialog.callback = listener
                        dialog.show(activity.supportFragmentManager, "CouponWithPaymentRestrictionDialog")
                    }
                }
            }
        }
    }

    private fun couponValidateRestriction(message: String?) {
        // Needs a selected coupon. The message is the helper's reading of the restriction code, or
        // the default invalid coupon subtitle when the code is null.
        couponPreferences.couponSelected?.let { coupon ->
            var msg =
                message?.let { _message ->
                    exceptionMessageHelper.parseErrorFromServerStringException(
                        _message
                    )
                } ?: getString(R.string.coupon_dialog_novalid_subtitle)

            // The dialog appears only when the coupon has a restriction with this code. Order
            // count limits put the raw value in place of %1$s, and price limits put a formatted
            // price there, so a value of "50" becomes the formatted 50.0.
            coupon.getRestrictionByCode(message)?.let { restriction ->
                when (restriction.restrictionTypeCode) {
                    "restriction.coupon.customer.subscriptions.total.max",
                    "restriction.coupon.customer.orders.total.max"->{
                       msg = msg.replace("%1\$s", restriction.value)
                    }
                    "restriction.coupon.order.price.max", "restriction.coupon.order.price.min.es", "restriction.coupon.order.price.min.mx" -> {
                        // A value that is not a number is treated as 0 before formatting.
                        val total = restriction.value.toFloatOrNull() ?: 0f
                        msg = msg.replace("%1\$s", CountryLocale.getFormattedPriceWithCurrency(total.toDouble()))
                    }
                }
                val dialog: ErrorRestricitionCouponDialog =
                    ErrorRestricitionCouponDialog.newInstance(
                        getString(R.string.ups),
                        msg
                    )
                activity?.let { activity ->
                    if (!BaseActivity.isActivityInBackground(activity)) {
                        dialog.show(activity.supportFragmentManager, "")
                    }
                }
            }
        }
    }

    private fun setMethodPayment() {
        // The hint text is hidden and the method text reset to black before each case, so only the
        // chosen method shows a warning.
        view?.findViewById<View>(R.id.paymentText)?.gone()
        context?.let {
            view?.findViewById<TextView>(R.id.text_type_payment)?.setTextColor(
                ContextCompat.getColor(
                    it,
                    R.color.DS_Color_Neutral_Black
                )
            )

            // The card flag is cleared first, so only the JEFF_CARD case can turn the balance
            // check on.
            isJeffCardMethod = false
            when (paymentPreferences.paymentFavorite) {
                PaymentType.CASH -> {
                    // Cash is allowed for products. A subscription disables the pay button and
                    // explains that cash cannot be used for it.
                    when (checkoutType) {
                        CHECKOUTTYPE.PRODUCTS -> {
                            view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                                getText(R.string.dialog_payment_cash).toString().toUpper()
                            view?.findViewById<ImageView>(R.id.ic_type_payment)
                                ?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.drawable.ic_payment_cash
                                    )
                                )
                            view?.findViewById<View>(R.id.btnPayment)?.enable()
                        }
                        CHECKOUTTYPE.SUBSCRIPTION -> {
                            view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                                getText(R.string.text_checkout_no_method)
                            view?.findViewById<TextView>(R.id.text_type_payment)?.customCapitalize()
                            view?.findViewById<ImageView>(R.id.ic_type_payment)
                                ?.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        it,
                                        R.drawable.ic_payment_card
                                    )
                                )
                            view?.findViewById<View>(R.id.btnPayment)?.disable()
                            view?.findViewById<View>(R.id.paymentText)?.visible()
                            view?.findViewById<TextView>(R.id.paymentText)?.text = getText(R.string.text_error_subscription_payment_cash)
                        }
                    }
                    view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                        resources.getDrawable(R.drawable.background_white_border_grey)
                }
                PaymentType.CARD -> {
                    // A card is shown as a masked prefix followed by the stored favourite id.
                    view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                        "XXXX XXXX XXXX " + paymentPreferences.idpaymentFavorite
                    view?.findViewById<ImageView>(R.id.ic_type_payment)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_payment_card
                        )
                    )
                    view?.findViewById<View>(R.id.btnPayment)?.enable()
                    view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                        resources.getDrawable(R.drawable.background_white_border_grey)
                }
                // With no method chosen the pay button is disabled until a picker result or
                // onPayCash sets one.
                PaymentType.NONE -> {
                    view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                        getText(R.string.text_checkout_no_method)
                    view?.findViewById<TextView>(R.id.text_type_payment)?.customCapitalize()
                    view?.findViewById<ImageView>(R.id.ic_type_payment)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_payment_card
                        )
                    )
                    view?.findViewById<View>(R.id.btnPayment)?.disable()
                    view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                        resources.getDrawable(R.drawable.background_white_border_grey)
                }
                // This method shows its stored favourite id as the label and enables payment.
                PaymentType.PAYPAL -> {
                    view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                        paymentPreferences.idpaymentFavorite
                    view?.findViewById<ImageView>(R.id.ic_type_payment)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_payment_paypal
                        )
                    )
                    view?.findViewById<View>(R.id.btnPayment)?.enable()
                    view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                        resources.getDrawable(R.drawable.background_white_border_grey)
                }
                PaymentType.JEFF_CARD -> {
                    // The flag is true only when a balance is stored. The `?: return` below then
                    // leaves setMethodPayment with the icon changed but without the balance text
                    // or the check.
                    isJeffCardMethod = paymentPreferences.balanceJeffCard != null
                    view?.findViewById<ImageView>(R.id.ic_type_payment)?.setImageDrawable(
                        ContextCompat.getDrawable(
                            it,
                            R.drawable.ic_jeff_card_small
                        )
                    )
                    view?.findViewById<TextView>(R.id.text_type_payment)?.text =
                        getText(R.string.jeffCard_checkoutBalance).toString() + ": " + CountryLocale.getFormattedPriceWithCurrency(
                            paymentPreferences.balanceJeffCard?.toDouble() ?: return
                        )
                    completeJeffCardOption()
                }
            }
        }
    }

    private fun completeJeffCardOption() {
        // With a total of 30.0 and a balance of 20.0 the button is disabled, the cell gets a red
        // border and the hint shows the 10.0 shortfall. A total of 20.0 or less enables payment.
        if (isJeffCardMethod) {
            if (totalAmount <= paymentPreferences.balanceJeffCard!!.toDouble()) {
                view?.findViewById<View>(R.id.btnPayment)?.enable()
                view?.findViewById<View>(R.id.paymentText)?.gone()
                view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                    resources.getDrawable(R.drawable.background_white_border_grey)
            } else {
                view?.findViewById<View>(R.id.btnPayment)?.disable()
                view?.findViewById<LinearLayout>(R.id.cell_pay_method)?.background =
                    resources.getDrawable(R.drawable.background_white_border_red)
                view?.findViewById<TextView>(R.id.paymentText)?.text = getString(
                    R.string.checkoutPayment_jeffCardBalanceNotEnough_label,
                    CountryLocale.getFormattedPriceWithCurrency(
                        totalAmount - paymentPreferences.balanceJeffCard!!.toDouble()
                    )
                )
                view?.findViewById<View>(R.id.paymentText)?.visible()
                view?.findViewById<TextView>(R.id.paymentText)?.setTextColor(
                    resources.getColor(R.color.DSM_Color_Error_Medium)
                )
            }
        }
    }

    override fun onPause() {
        try {
            // The recommendations flag is reset and the cart persisted on every pause. Any
            // exception is swallowed so that super.onPause still runs.
            viewModel.loadedRecommendations = false
            context?.let { CartManager().persist(it) }
        } catch (e: Exception) {
        }
        super.onPause()
    }

    /**
     * A positive total is charged through a Stripe payment intent, and a total of zero or less
     * skips to the default flow. If the secret request fails or returns no secret, an error dialog
     * is shown.
     */
    private fun finishPurchasePSD2Flow() {
        if (totalAmount > 0.0) {
            paymentViewModel.getStripePaymentIntentSecret(totalAmount) { isSuccess, clientSecret ->
                if (isSuccess && clientSecret != null) {
                    // A successful response with a secret goes on to Stripe. Any failure shows the
                    // default payment error, which also enables the pay button again.
                    confirmPayment(clientSecret = clientSecret)
                } else {
                    showErrorDialog("")
                }
            }
        } else {
            finishPurchaseDefaultFlow()
        }
    }

    private fun confirmPayment(clientSecret: String) {
        // Stripe confirms the intent through this fragment, and its result comes back through
        // onActivityResult, where onPaymentResult reads it.
        val paymentParams =
            ConfirmPaymentIntentParams.create(clientSecret = clientSecret)
        stripe?.confirmPayment(this, paymentParams)
    }

    /**
     * paymentToken is the Stripe intent id after a PSD2 confirmation and null in the plain flow.
     * Only the card branch passes it on.
     */
    private fun finishPurchaseDefaultFlow(paymentToken: String? = null) {
        when (paymentPreferences.paymentFavorite) {
            PaymentPreferences.PaymentType.CARD -> {
                // When the CVV is needed, the card token is made again from the entered code and
                // that new token is used for payment, not the paymentToken given to this method.
                // The progress bar is not shown in this path.
                if (paymentPreferences.paymentFavoriteCVVNeeded) {
                    val dialog = CVVNeededDialog.newInstance("XXXX XXXX XXXX " +
                        paymentPreferences.idpaymentFavorite, checkoutType == CHECKOUTTYPE.SUBSCRIPTION,
                        object : CVVNeededDialog.CVVListener{
                            override fun onPostCVV(code: String) {
                                CardTokensUtil(activity!!).regenerateMercaCardToken(paymentPreferences.idCard,
                                    code,
                                    { token -> viewModel.payPurchaseUsingSmart(paymentToken = token) })
                            }
                        })
                    fragmentManager?.let { dialog.show(it, "") }
                }
                else {
                    view?.findViewById<ProgressBar>(R.id.btnPaymentProgress)?.visible()
                    view?.findViewById<Button>(R.id.btnPayment)?.disable()
                    // Each payment branch clears the selected coupon before the request is sent.
                    couponPreferences.couponSelected = null
                    viewModel.payPurchaseUsingSmart(paymentToken = paymentToken)
                }
            }
            PaymentPreferences.PaymentType.CASH -> {
                view?.findViewById<ProgressBar>(R.id.btnPaymentProgress)?.visible()
                view?.findViewById<Button>(R.id.btnPayment)?.disable()
                couponPreferences.couponSelected = null
                viewModel.payPurchaseUsingCash()
            }

            PaymentPreferences.PaymentType.PAYPAL -> {
                view?.findViewById<ProgressBar>(R.id.btnPaymentProgress)?.visible()
                view?.findViewById<Button>(R.id.btnPayment)?.disable()
                couponPreferences.couponSelected = null
                // This method is paid with the stored device data from the preferences.
                viewModel.payPurchaseUsingBaintree(paymentData = PaymentData(
                    deviceData = paymentPreferences.paypalDeviceData
                ))

            }

            PaymentPreferences.PaymentType.JEFF_CARD -> {
                view?.findViewById<ProgressBar>(R.id.btnPaymentProgress)?.visible()
                view?.findViewById<Button>(R.id.btnPayment)?.disable()
                couponPreferences.couponSelected = null
                viewModel.payPurchaseUsingJeffCard()
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * The selected coupon does not outlive the fragment, and the minimum order popup is stopped
     * before destruction.
     */
    override fun onDestroy() {
        couponPreferences.couponSelected = null
        minimumOrderPopup?.stop()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only successful results with an attached activity are handled here. Stripe's own result
        // is checked further down in every case.
        if (resultCode == Activity.RESULT_OK && activity != null) {
            when (requestCode) {
                REQUEST_CODE_NEW_PAYMENT_ACTIVITY -> {
                    // After a payment method change the display is refreshed, and a coupon that
                    // restricts payment methods is dropped.
                    setMethodPayment()
                    clearPaymentRestrictedCoupon()
                }
                COUPON_ACTIVITY_RESULT -> {
                    if (couponPreferences.isCouponSelected) {
                        couponPreferences.couponSelected?.let { couponData ->
                            val paymentRestriction = couponData.getRestrictionByCode(
                                "restriction.coupon.payment.method.type"
                            )
                            // A coupon with a payment restriction and no method chosen shows the
                            // restriction dialog, posted to the decor view so it runs after the
                            // current work. In that case the coupon code is not set and the
                            // selected flag stays true.
                            if (paymentRestriction != null
                                && paymentPreferences.paymentFavorite == PaymentPreferences.PaymentType.NONE
                            ) {
                                context?.let {
                                    val dialogType = CouponWithPaymentRestrictionDialog.DialogType.NO_PAYMENT_SELECTED
                                    // The second argument is true only when the restriction value
                                    // is ONLINE.
                                    val text = getRestrictedPaymentMethod.invoke(
                                        it,
                                        paymentRestriction.value == "ONLINE"
                                    )

                                    val dialog =
                                        CouponWithPaymentRestrictionDialog.newInstance(dialogType, text)

                                    activity?.let { activity ->
                                        activity.window
                                            .decorView
                                            .post {
                                                if (!BaseActivity.isActivityInBackground(activity)) {
                                                    dialog.show(
                                                        activity
                                                            .supportFragmentManager,
                                                        "CouponWithPaymentRestrictionDialog"
                                                    )
                                                }
                                            }
                                    }
                                }

                            }
                            else {
                                // Any other coupon is applied to the purchase by code, and the
                                // selected flag is cleared so the next picker result starts fresh.
                                viewModel.setCouponCode(couponData.coupon!!.code)
                                couponPreferences.isCouponSelected = false
                            }
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }

        // Stripe is asked about every result, whatever its code. Only a confirmed intent that
        // succeeded or needs capture continues to the default flow, with the intent id as token.
        stripe?.onPaymentResult(
            requestCode, data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    val intent = result.intent
                    val status = intent.status
                    if (status == StripeIntent.Status.Succeeded ||
                        status == StripeIntent.Status.RequiresCapture
                    ) {
                        finishPurchaseDefaultFlow(intent.id)
                    }
                    else {
                        // Any other status is tracked with its code, or "Unknown status", and the
                        // failure message, and an empty message makes the dialog use its default
                        // text.
                        val message = result.failureMessage ?: ""
                        errorTrackerComponent.trackError(NonStandardErrorEvent("CHECKOUT_PAYMENT_INTENT", mapOf(
                            "status" to (status?.code ?: "Unknown status"),
                            "failureMessage" to message

                        )
                        ))
                        showErrorDialog(message)
                    }
                }

                // A Stripe error is tracked and printed, and its localized message, or the default
                // text, is shown.
                override fun onError(e: Exception) {
                    errorTrackerComponent.trackError(e)
                    e.printStackTrace()
                    showErrorDialog(e.localizedMessage ?: "")
                }
            })
    }

    private fun showErrorDialog(message: String) {
        val defaultMessage = getString(R.string.payment_default_message)
        // An empty message uses the default payment message. The pay button is enabled again
        // before the dialog opens.
        val errorMessage = if (message.isNotEmpty()) message else defaultMessage
        view?.findViewById<Button>(R.id.btnPayment)?.enable()

        // requireContext throws when the fragment is detached, so this must run while the fragment
        // is attached.
        requireContext().let { context ->
            CustomizableAlertDialog.Builder(context)
                .title(R.string.error)
                .description(errorMessage)
                .drawable(R.drawable.ill_sincro)
                .primaryText(R.string.accept)
                .onPrimary { }
                .buildAndShow()
        }
    }

    private fun clearPaymentRestrictedCoupon() {
        val couponSelected = couponPreferences.couponSelected
        // Only a coupon that restricts payment methods is removed, with its code tracked before
        // both the preference and the purchase coupon are cleared.
        if (couponSelected?.getRestrictionByCode("restriction.coupon.payment.method.type") != null) {
            AnalyticEvent.EVENT_ID.PURCHASE_REMOVE_ORDER_COUPON.track(hashMapOf(
                AnalyticEvent.EVENT_ATTRIBUTES.COUPON to couponPreferences.couponSelected?.coupon?.code
            ))
            couponPreferences.couponSelected = null
            viewModel.setCouponCode(null)
        }
    }

    /**
     * Called from ErrorCardCashDialog. It switches the favourite to cash and refreshes the display
     * without paying, so the user still has to tap pay.
     */
    override fun onPayCash() {
        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_PAY_CASH))
        paymentPreferences.isCashPayment = true
        paymentPreferences.paymentFavorite = PaymentPreferences.PaymentType.CASH
        setMethodPayment()
    }



    /**
     * Opens the same payment picker as listenerClickPayment, with the same subscription flag and
     * total, so its result reaches the payment branch of onActivityResult.
     */
    override fun onAddOtherPay() {
        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_ADD_OTHER_METHOD))
        val subscriptionMode = checkoutType.name == CHECKOUTTYPE.SUBSCRIPTION.name
        startActivityForResult(
            AuxFragmentActivity
                .createIntent(requireContext(),
                    AuxFragmentTypes.FRAGMENT_PAYMENTS,
                    subscriptionMode,
                    totalAmount),
            REQUEST_CODE_NEW_PAYMENT_ACTIVITY
        )
    }

    private fun trackMinimumPriceVisibilityIfNeeded() {
        // The flag is per instance, so a recreated fragment tracks the event again.
        if (!alreadyTrackedMinimumPrice) {
            AnalyticEvent.EVENT_ID.PURCHASE_VIEW_MINIMUM_PRICE.track()
            alreadyTrackedMinimumPrice = true
        }
    }

    private fun showTaxesSummary(taxesLines: List<RowView>) {
        val fragment = TaxesDetailFragment.newInstance(taxesLines)

        // replace swaps in a new summary fragment on each call. commit is not immediate, and it
        // throws if the fragment's state has already been saved.
        childFragmentManager.beginTransaction()
            .replace(com.eltetix.app.R.id.fragmentTaxesDetail, fragment)
            .commit()
    }
}
