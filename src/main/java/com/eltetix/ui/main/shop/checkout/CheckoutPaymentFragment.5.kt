package com.eltetix.ui.main.shop.checkout

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.ProgressBar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ATTRIBUTES
import com.melnemex.core.analytics.AnalyticEvent.EVENT_ID
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.payments.coupon.CouponModel
import com.melnemex.core.resources.ui.customview.ProgressJeffDialog
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.generic.framework.extension.view.gone
import com.melnemex.generic.framework.extension.view.visible
import com.melnemex.generic.util.KLog
import com.melnemex.infrastructure.localization.CountryLocale
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.models.Purchase
import com.eltetix.data.models.PurchasePrice
import com.eltetix.data.models.PurchaseType
import com.eltetix.data.models.SubscriptionType
import com.eltetix.data.network.Resource
import com.eltetix.managers.CartManager
import com.eltetix.ui.BaseActivity
import com.eltetix.ui.congratulations.CongratulationsActivity
import com.eltetix.ui.main.coupons.AlertCouponSplitActiveDialog
import com.eltetix.ui.main.referral.ThanksOrderCheckoutActivity
import com.eltetix.viewmodels.PaymentViewModel
import com.eltetix.zzz.framework.extension.createProgressDialogAndShow
import dagger.hilt.android.AndroidEntryPoint
import org.koin.core.KoinComponent

@AndroidEntryPoint
class CheckoutPaymentFragment : Hilt_CheckoutPaymentFragment(),
    ErrorCardCashDialog.ErrorCardCashListener, KoinComponent {

    enum class CHECKOUTTYPE {
        SUBSCRIPTION,
        PRODUCTS
    }

    private var loadingOrderCreationDialog: ProgressJeffDialog? = null
    private lateinit var paymentViewModel: PaymentViewModel
    private var totalAmount = 0.0

    companion object {
        // Reacts to the state of the order/subscription creation request.
        private fun handlePurchaseResource(
            fragment: CheckoutPaymentFragment,
            purchaseResource: Resource<Any>?
        ) {
            // A null resource is ignored.
            purchaseResource?.let {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        // Dismisses any dialog left from an earlier LOADING emission so repeated
                        // emissions never stack dialogs.
                        fragment.loadingOrderCreationDialog?.dismiss()
                        val activity = fragment.activity
                        fragment.loadingOrderCreationDialog =
                            activity?.createProgressDialogAndShow()

                        fragment.view?.findViewById<ProgressBar?>(R.id.btnPaymentProgress)
                            ?.visible()
                    }
                    Resource.Status.SUCCESS -> {
                        val purchase = fragment.viewModel.purchase().value as Purchase?
                        val cost =
                            (fragment.viewModel.purchasePrice().value as Resource<PurchasePrice>?)?.data?.totalAmount

                        val discount =
                            (fragment.viewModel.purchasePrice().value as Resource<PurchasePrice>?)?.data?.discountAmount

                        // The tracked total adds the discount back onto the charged amount, so
                        // cost 20.0 and discount 5.0 give 25.0; a missing value counts as 0.0.
                        // This local is separate from the fragment's totalAmount field, which the
                        // currency conversion below reads.
                        val totalAmount = (cost ?: 0.0) + (discount ?: 0.0)

                        val paramsTrack = hashMapOf<EVENT_ATTRIBUTES, Any?>(
                            Pair(EVENT_ATTRIBUTES.COUPON, purchase?.couponCode),
                            Pair(EVENT_ATTRIBUTES.TOTAL_AMOUNT, totalAmount.toString()),
                            Pair(EVENT_ATTRIBUTES.AMOUNT, cost?.toString()),
                            Pair(
                                EVENT_ATTRIBUTES.LOGISTIC,
                                (fragment.viewModel.logisticType().value as LogisticsType?)?.toString()
                            ),
                            Pair(
                                EVENT_ATTRIBUTES.PROVIDER_ID, (fragment.viewModel.pickupAddress()
                                    .value as Address?)?.providerId
                            ),
                            Pair(
                                EVENT_ATTRIBUTES.PROVIDER_CODE,
                                SessionPrefs.getUserHub()?.code
                            ),
                            Pair(
                                EVENT_ATTRIBUTES.PAYMENT_METHOD,
                                fragment.viewModel.getPaymentMethodTrack()
                            ),
                            Pair(EVENT_ATTRIBUTES.CUSTOMER_ID, SessionPrefs.getUserId()),
                            Pair(EVENT_ATTRIBUTES.EMAIL, SessionPrefs.getUserEmail())
                        )

                        if (purchase?.purchaseType == PurchaseType.ECOMMERCE) {
                            val cartEntries = CartManager().entriesForTrack
                            // The same returned id is sent as both order id and order code.
                            paramsTrack[EVENT_ATTRIBUTES.ORDER_ID] = it.data
                            paramsTrack[EVENT_ATTRIBUTES.ORDER_CODE] = it.data

                            AnalyticsManager.trackEvent(
                                AnalyticEvent(
                                    eventId = EVENT_ID.PURCHASE_CREATE_ORDER,
                                    attributes = paramsTrack,
                                    listProductsMap = cartEntries
                                )
                            )
                        } else {
                            paramsTrack[EVENT_ATTRIBUTES.SUBSCRIPTION_ID] = it.data
                            paramsTrack[EVENT_ATTRIBUTES.SUBSCRIPTION_TYPE_ID] =
                                (fragment.viewModel.subscriptionType.value as Resource<SubscriptionType>?)?.data?.id
                            paramsTrack[EVENT_ATTRIBUTES.SUBSCRIPTION_TYPE_CODE] =
                                (fragment.viewModel.subscriptionType.value as Resource<SubscriptionType>?)?.data?.code

                            AnalyticsManager.trackEvent(
                                AnalyticEvent(
                                    eventId = EVENT_ID.PURCHASE_CREATE_SUBSCRIPTION,
                                    attributes = paramsTrack,
                                    listProductsMap = null
                                )
                            )
                        }

                        fragment.view?.findViewById<ProgressBar?>(R.id.btnPaymentProgress)?.gone()
                        fragment.activity?.apply {

                            // The cart is cleared before the activity closes so the finished
                            // purchase is not left in it.
                            fragment.cartManagerOperationsAdapter.resetCart()

                            setResult(Activity.RESULT_OK)
                            // finish() only schedules the close, so this activity is still usable
                            // as the context for the launch below.
                            finish()

                            if ((fragment.viewModel.purchase().value as Purchase?)?.purchaseType == PurchaseType.ECOMMERCE) {
                                // A null id is sent as an empty string.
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
                        // Nulled so a later LOADING emission does not dismiss an already closed
                        // dialog.
                        fragment.loadingOrderCreationDialog?.dismiss()
                        fragment.loadingOrderCreationDialog = null

                        // True only for subscriptions; a null purchase counts as not a
                        // subscription.
                        fragment.viewModel.trackFirstOrder(
                            purchase?.purchaseType == PurchaseType.SUBSCRIPTION
                        )
                    }
                    Resource.Status.ERROR -> {
                        // Any exception in this block, including a message Gson cannot map, is
                        // only printed, and the button re-enable at the end is then skipped.
                        try {
                            val error = Gson().fromJson(it.message, ApiCallback2.Error::class.java)
                            val serverError = error.message
                            // The exception name nested in apiResponseError takes precedence over
                            // the top-level one.
                            val exception = error.apiResponseError?.exception ?: error.exception

                            val message = error.userMessage
                            // Substring match, so any exception name containing "PaymentException"
                            // is tracked.
                            if (exception?.contains("PaymentException") == true) {
                                AnalyticsManager.trackEvent(
                                    AnalyticEvent(
                                        eventId = EVENT_ID.PURCHASE_ERROR_PAYMENT, attributes = hashMapOf<EVENT_ATTRIBUTES, Any?>(
                                            Pair(EVENT_ATTRIBUTES.EMAIL, SessionPrefs.getUserEmail()),
                                            Pair(EVENT_ATTRIBUTES.SERVER_ERROR, serverError),
                                            Pair(EVENT_ATTRIBUTES.EXCEPTION, exception),
                                            Pair(EVENT_ATTRIBUTES.PAYMENT_METHOD, fragment.viewModel.getPaymentMethodTrack()),
                                            Pair(EVENT_ATTRIBUTES.ORDER_CATEGORY, fragment.viewModel.orderCategory),
                                            Pair(EVENT_ATTRIBUTES.VISIT_TYPE,
                                                (fragment.viewModel.logisticType().value as LogisticsType?)?.name)
                                        )
                                    )
                                )
                            }
                            // This dialog does not end the handling; the serverError dispatch
                            // below still runs after it. Both buttons lead to the main activity.
                            if(exception?.contains("InvalidProviderException") == true
                                || exception?.contains("InvalidAddressForDeliveryException") == true){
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

                            fragment.loadingOrderCreationDialog?.dismiss()

                            // The server error code is checked first; exception names are only
                            // inspected when it matches neither known code.
                            when (serverError) {
                                "DECLINED" -> {
                                    val dialogTickets =
                                        ErrorCardCashDialog.newInstance(fragment)
                                    fragment.activity?.apply {
                                        // Skipped while the activity is in the background, where a
                                        // fragment transaction can throw IllegalStateException;
                                        // the view event is only tracked when the dialog is shown.
                                        if (!BaseActivity.isActivityInBackground(this)) {
                                            dialogTickets.show(
                                                supportFragmentManager,
                                                "DIALOG_FAIL_CARD"
                                            )

                                            AnalyticsManager.trackEvent(
                                                AnalyticEvent(
                                                    eventId = EVENT_ID.NAVIGATION_VIEW_ERROR_PAYMENT
                                                )
                                            )
                                        }
                                    }
                                }
                                "CURRENCY_NOT_SUPPORTED" -> {
                                    fragment.activity?.apply {
                                        supportFragmentManager?.apply {
                                            // Converts the fragment's totalAmount field, not the
                                            // success-branch local, from the session currency to
                                            // USD, narrowed from Double to Float.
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
                                    // Unlike the substring checks above, these need the exact
                                    // fully qualified name.
                                    when (exception) {
                                        "com.mrjeffapp.order.exception.InvalidTimeSlotException",
                                        "com.mrjeffapp.order.exception.InvalidTimingDateException" -> {
                                            when (fragment.viewModel.logisticType().value) {
                                                LogisticsType.PICKUP_DELIVERY,
                                                LogisticsType.EXPRESS_DELIVERY -> {
                                                    fragment.showInvalidTimeSlotDialog()
                                                }
                                                else -> {
                                                    // Other logistics types only log; the user sees no
                                                    // message.
                                                    KLog.e("Opening Timetables not available!")
                                                }
                                            }
                                        }
                                        else -> {
                                            // A null or empty server message falls back to the
                                            // generic invalid-parameter text.
                                            val errorMessage = (message ?: "").ifEmpty {
                                                fragment.getString(R.string.INVALID_PARAM)
                                            }
                                            // -1 is Snackbar.LENGTH_SHORT. If the container view
                                            // is not found, make throws and the catch below
                                            // swallows it.
                                            Snackbar.make(
                                                fragment.view?.findViewById(R.id.btnPaymentContainer),
                                                errorMessage,
                                                -1
                                            ).show()
                                        }
                                    }
                                }
                            }
                            // Re-enabled so the user can retry after a failed attempt.
                            fragment.view?.findViewById<Button?>(R.id.btnPayment)?.isEnabled = true
                            fragment.view?.findViewById<ProgressBar?>(R.id.btnPaymentProgress)
                                ?.gone()
                        }catch (ex: Exception){
                            ex.printStackTrace()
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
            // A customer entry without a coupon does nothing.
            couponCustomer.coupon?.let { coupon ->
                if (fragment.checkoutType != CHECKOUTTYPE.PRODUCTS) {
                    return@let
                }

                // Shows the coupon amount per period: an amount of 30 gives 15 for BIMONTHLY, 10
                // for TRIMONTHLY and 7.5 for QUARTERLY. Any other type gives an empty string,
                // never null.
                val valuePromotion: String? = when (coupon.discountTypeCode) {
                    CouponModel.CouponItem.TypeCode.BIMONTHLY -> CountryLocale.getFormattedPriceWithCurrency(
                        coupon.amount / 2
                    )
                    CouponModel.CouponItem.TypeCode.TRIMONTHLY -> CountryLocale.getFormattedPriceWithCurrency(
                        coupon.amount / 3
                    )
                    CouponModel.CouponItem.TypeCode.QUARTERLY -> CountryLocale.getFormattedPriceWithCurrency(
                        coupon.amount / 4
                    )
                    else -> ""
                }

                // Stored as selected before the dialog, so it stays selected even if the dialog is
                // not shown.
                fragment.couponPreferences.setCouponSelected(couponCustomer)

                val dialog = AlertCouponSplitActiveDialog.newInstance(
                    CountryLocale.getFormattedPriceWithCurrency(coupon.amount),
                    valuePromotion,
                    couponCustomer.maxUsages.toString(),
                    (couponCustomer.maxUsages - couponCustomer.currentUsages).toString(),
                    coupon.code
                )
                dialog.setCallback(couponConfirmedListener(fragment, coupon))
                fragment.activity?.let {
                    // Not shown while the activity is in the background, where showing it could
                    // throw IllegalStateException.
                    if (!BaseActivity.isActivityInBackground(it)) {
                        dialog.show(
                            fragment.requireActivity().supportFragmentManager,
                            "SPLIT_COUPON_ENABLE"
                        )
                    }
                }
            }
        }


    }
}
