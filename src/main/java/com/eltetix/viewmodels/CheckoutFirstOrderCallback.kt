/*
 * Sends a one-time first-order analytics event when the fetched order history holds exactly one
 * order. The constructor flag chooses between the subscription event and the regular event, and
 * SessionPrefs records that the event was sent.
 */
package com.eltetix.viewmodels

import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.data.network.io.responses.OrdersHistoryResponse

class CheckoutFirstOrderCallback(
    private val subscriptionType: Boolean,
    private val firstSubscriptionTracked: Boolean,
    private val firstOrderTracked: Boolean
) : ApiCallback2<OrdersHistoryResponse>() {

    override fun onSuccess(response: OrdersHistoryResponse?) {
        // If the response or its orders list is null, this is null, and null == 1 is false, so
        // nothing is tracked.
        val ordersCount = response?.orders?.size
        if (ordersCount == 1) {
            if (subscriptionType) {
                // This checks the value passed at construction, so the prefs flag set below only
                // affects callbacks created later.
                if (!firstSubscriptionTracked) {
                    AnalyticEvent.EVENT_ID.PURCHASE_CREATE_SUBSCRIPTION_FIRST_ORDER.track()
                    SessionPrefs.firstSubscriptionTracked = true
                }
            } else {
                if (!firstOrderTracked) {
                    AnalyticEvent.EVENT_ID.PURCHASE_CREATE_FIRST_ORDER.track()
                    SessionPrefs.firstOrderTracked = true
                }
            }
        }
    }

    /**
     * Errors are ignored, so a failed history fetch tracks nothing.
     */
    override fun onError(error: ApiCallback2.Error) {}
}
