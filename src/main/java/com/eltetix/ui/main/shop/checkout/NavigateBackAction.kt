/*
 * Goes back from the checkout visit screen when an activity is present, then logs a back-button
 * click tagged CHECKOUT_VISIT and a cancelled checkout flow. The events are tracked even when the
 * activity is null.
 */
package com.eltetix.ui.main.shop.checkout

import androidx.appcompat.app.AppCompatActivity
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager

// Navigation and analytics back action
class NavigateBackAction(
    private val activity: AppCompatActivity?
) {
    operator fun invoke() {
        activity?.onBackPressed()
        AnalyticsManager.trackEvent(
            AnalyticEvent(
                AnalyticEvent.EVENT_ID.NAVIGATION_CLICK_BACK_BUTTON,
                hashMapOf(AnalyticEvent.EVENT_ATTRIBUTES.VIEW to "CHECKOUT_VISIT")
            )
        )
        AnalyticsManager.trackEvent(
            AnalyticEvent(AnalyticEvent.EVENT_ID.PURCHASE_CANCEL_CHECKOUT_FLOW)
        )
    }
}
