package com.eltetix.ui.main.shop.checkout

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.ProgressBar
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.payments.AuxFragmentTypes
import com.melnemex.core.payments.CVVNeededDialog
import com.melnemex.core.payments.PaymentPreferences
import com.melnemex.core.payments.dialog.CouponWithPaymentRestrictionDialog
import com.melnemex.core.resources.ui.RowView
import com.melnemex.core.resources.ui.TaxesDetailFragment
import com.melnemex.core.resources.ui.view.dialog.CustomizableAlertDialog
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.visible
import com.eltetix.data.network.io.requests.PaymentData
import com.eltetix.managers.WalkthroughHelper
import com.eltetix.ui.AuxFragmentActivity
import com.eltetix.ui.BaseActivity
import com.eltetix.utils.CardTokensUtil
import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent
import dagger.hilt.android.AndroidEntryPoint
import org.koin.core.KoinComponent

@AndroidEntryPoint
class CheckoutPaymentFragment : Hilt_CheckoutPaymentFragment(),
    ErrorCardCashDialog.ErrorCardCashListener,
    KoinComponent {

    enum class CHECKOUTTYPE {
        SUBSCRIPTION,
        PRODUCTS
    }

    private lateinit var stripe: Stripe
    private var totalAmount: Double = 0.0
    private var alreadyTrackedMinimumPrice: Boolean = false
    private var minimumOrderPopup: WalkthroughHelper? = null
    private var checkoutType = CHECKOUTTYPE.PRODUCTS

    private fun finishPurchaseDefaultFlow(paymentToken: String?) {
        when (getPaymentPreferences().getPaymentFavorite()) {
            PaymentPreferences.PaymentType.CARD -> {
                if (getPaymentPreferences().getPaymentFavoriteCVVNeeded()) {
                    // The card label is the fixed prefix followed by getIdpaymentFavorite(). The
                    // subscription flag tells the dialog which checkout it belongs to.
                    val dialog = CVVNeededDialog.newInstance("XXXX XXXX XXXX " +
                        getPaymentPreferences().getIdpaymentFavorite(), checkoutType == CHECKOUTTYPE.SUBSCRIPTION,
                        object : CVVNeededDialog.CVVListener{
                            override fun onPostCVV(code: String) {
                                // The token regenerated from the CVV replaces paymentToken. This
                                // path shows no progress and does not clear the coupon before
                                // paying.
                                CardTokensUtil(activity!!).regenerateMercaCardToken(getPaymentPreferences().getIdCard(),
                                    code,
                                    { token -> getViewModel().payPurchaseUsingSmart(paymentToken = token) })
                            }
                        })
                    fragmentManager?.let { dialog.show(it, "") }
                }
                else {
                    // Each payment branch shows progress and disables the button before the
                    // request, so a second tap cannot start another payment.
                    view?.findViewById<ProgressBar>(R.id.btnPaymentProgress)?.visible()
                    view?.findViewById<Button>(R.id.btnPayment)?.disable()
                    // The coupon selection is cleared once it is handed to the purchase, so it
                    // cannot be reapplied later.
                    getCouponPreferences().setCouponSelected(null)
                    getViewModel().payPurchaseUsingSmart(paymentToken = paymentToken)
                }
            }
            PaymentPreferences.PaymentType.CASH -> {
                view?.findViewById<ProgressBar>(R.id.btnPaymentProgress)?.visible()
                view?.findViewById<Button>(R.id.btnPayment)?.disable()
                getCouponPreferences().setCouponSelected(null)
                getViewModel().payPurchaseUsingCash()
            }

            PaymentPreferences.PaymentType.PAYPAL -> {
                view?.findViewById<ProgressBar>(R.id.btnPaymentProgress)?.visible()
                view?.findViewById<Button>(R.id.btnPayment)?.disable()
                getCouponPreferences().setCouponSelected(null)
                getViewModel().payPurchaseUsingBaintree(data = PaymentData(
                    paypalDeviceData = getPaymentPreferences().getPaypalDeviceData()
                ))

            }

            PaymentPreferences.PaymentType.JEFF_CARD -> {
                view?.findViewById<ProgressBar>(R.id.btnPaymentProgress)?.visible()
                view?.findViewById<Button>(R.id.btnPayment)?.disable()
                getCouponPreferences().setCouponSelected(null)
                getViewModel().payPurchaseUsingJeffCard()
            }

            else -> {
                // Do nothing
            }
        }
    }

    override fun onDestroy() {
        // The selected coupon does not outlive this checkout screen.
        getCouponPreferences().setCouponSelected(null)
        minimumOrderPopup?.stop()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Local results are handled only on RESULT_OK while attached to an activity. A cancelled
        // coupon or payment screen leaves the state as it was.
        if (resultCode == Activity.RESULT_OK && activity != null) {
            when (requestCode) {
                REQUEST_CODE_NEW_PAYMENT_ACTIVITY -> {
                    setMethodPayment()
                    // A newly chosen payment method may conflict with a coupon restricted by
                    // payment type, so that coupon is dropped.
                    clearPaymentRestrictedCoupon()
                }
                COUPON_ACTIVITY_RESULT -> {
                    if (getCouponPreferences().isCouponSelected()) {
                        getCouponPreferences().getCouponSelected()?.let { couponData ->
                            val paymentRestriction = couponData.getRestrictionByCode(
                                "restriction.coupon.payment.method.type"
                            )
                            // With no payment method chosen yet, the coupon is not applied. The
                            // user is told which method type it needs instead.
                            if (paymentRestriction != null
                                && getPaymentPreferences().getPaymentFavorite() == PaymentPreferences.PaymentType.NONE
                            ) {
                                context?.let {
                                    val dialogType = CouponWithPaymentRestrictionDialog.DialogType.NO_PAYMENT_SELECTED
                                    val text = getGetRestrictedPaymentMethod().invoke(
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
                                getViewModel().setCouponCode(couponData.coupon!!.code)
                                // Resetting the flag marks this selection as consumed, so a later
                                // result does not apply it again.
                                getCouponPreferences().setCouponSelected(false)
                            }
                        }
                    }
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
        }

        // This runs for every activity result, including cancelled ones and the two local request
        // codes, so matching a result to a Stripe payment is left to the Stripe call.
        stripe.onPaymentResult(
            requestCode, data,
            object : ApiResultCallback<PaymentIntentResult> {
                override fun onSuccess(result: PaymentIntentResult) {
                    val intent = result.intent
                    val status = intent.status
                    // RequiresCapture counts as success as well as Succeeded, and the intent id
                    // then goes on as the payment token.
                    if (status == StripeIntent.Status.Succeeded ||
                        status == StripeIntent.Status.RequiresCapture
                    ) {
                        finishPurchaseDefaultFlow(intent.id)
                    }
                    else {
                        // A null failure message becomes empty so showErrorDialog falls back to
                        // the default text.
                        val message = result.failureMessage ?: ""
                        getErrorTrackerComponent().trackError(NonStandardErrorEvent("CHECKOUT_PAYMENT_INTENT", mapOf(
                            "status" to (status?.code ?: "Unknown status"),
                            "failureMessage" to message

                        )
                        ))
                        showErrorDialog(message)
                    }
                }

                override fun onError(e: Exception) {
                    getErrorTrackerComponent().trackError(e)
                    e.printStackTrace()
                    showErrorDialog(e.localizedMessage ?: "")
                }
            })
    }

    private fun showErrorDialog(message: String) {
        val defaultMessage = getString(R.string.payment_default_message)
        // An empty message falls back to the generic payment error.
        val errorMessage = if (message.isNotEmpty()) message else defaultMessage

        // requireContext throws if the fragment is no longer attached.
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
        val couponSelected = getCouponPreferences().getCouponSelected()
        if (couponSelected?.getRestrictionByCode("restriction.coupon.payment.method.type") != null) {
            // The event is tracked before clearing, because the coupon code can no longer be read
            // afterwards.
            AnalyticEvent.EVENT_ID.PURCHASE_REMOVE_ORDER_COUPON.track(hashMapOf(
                AnalyticEvent.EVENT_ATTRIBUTES.COUPON to getCouponPreferences().getCouponSelected()?.coupon?.code
            ))
            getCouponPreferences().setCouponSelected(null)
            getViewModel().setCouponCode(null)
        }
    }

    companion object {
        /**
         * Request codes must stay distinct. Any other code goes to super.
         */
        private const val COUPON_ACTIVITY_RESULT = 106
        private const val REQUEST_CODE_NEW_PAYMENT_ACTIVITY = 105
    }

    override fun onPayCash() {
        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_PAY_CASH))
        // The cash flag and the favorite type are both set before setMethodPayment re-reads them.
        getPaymentPreferences().setCashPayment(true)
        getPaymentPreferences().setPaymentFavorite(PaymentPreferences.PaymentType.CASH)
        setMethodPayment()
    }



    override fun onAddOtherPay() {
        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.ACTION_CLICK_ADD_OTHER_METHOD))
        // Comparing names gives the same result as comparing the enum values.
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
        // The minimum-price view is tracked at most once per fragment instance.
        if (!alreadyTrackedMinimumPrice) {
            AnalyticEvent.EVENT_ID.PURCHASE_VIEW_MINIMUM_PRICE.track()
            alreadyTrackedMinimumPrice = true
        }
    }

    private fun showTaxesSummary(taxesLines: List<RowView>) {
        val fragment = TaxesDetailFragment.newInstance(taxesLines)

        // Replace rather than add, so repeated calls keep one taxes fragment in the container.
        childFragmentManager.beginTransaction()
            .replace(com.eltetix.app.R.id.fragmentTaxesDetail, fragment)
            .commit()
    }
}
