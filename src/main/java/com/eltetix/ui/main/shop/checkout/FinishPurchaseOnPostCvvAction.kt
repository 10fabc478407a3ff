/*
 * Runs after the user confirms their CVV. It logs the confirmation, puts the pay button into a
 * busy state, clears the stored coupon selection and starts the smart payment with the entered
 * CVV.
 */
package com.eltetix.ui.main.shop.checkout

import android.widget.Button
import android.widget.ProgressBar
import com.melnemex.R
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.generic.framework.extension.view.disable
import com.melnemex.generic.framework.extension.view.visible

class FinishPurchaseOnPostCvvAction(private val fragment: CheckoutPaymentFragment) : (String) -> Unit {
    override fun invoke(cvv: String) {
        AnalyticsManager.trackEvent(
            AnalyticEvent(AnalyticEvent.EVENT_ID.CUSTOMER_CVV_CHECKOUT_CONFIRMED)
        )
        fragment.view?.findViewById<ProgressBar?>(R.id.btnPaymentProgress)?.visible()
        // Disabling the button blocks repeat taps while the payment is in flight.
        fragment.view?.findViewById<Button?>(R.id.btnPayment)?.disable()
        // Clear the selected coupon before paying.
        fragment.couponPreferences.couponSelected = null
        // The CVV is passed through unchanged.
        fragment.viewModel.payPurchaseUsingSmart(true, cvv)
    }
}
