/*
 * Shows the saved rating of an order if the response has one, otherwise offers the rate button for
 * that order.
 */
package com.eltetix.ui.main.orders.detail

import com.melnemex.core.network.api.ApiCallback2

class OrderRateCallback internal constructor(
    private val setupRateContainer: (rating: Int) -> Unit,
    private val setupRateButton: (orderId: String) -> Unit,
    private val orderId: String
) : ApiCallback2<HashMap<String, Any>>() {

    override fun onSuccess(response: HashMap<String, Any>?) {
        // A null response shows neither the rating nor the button.
        response?.let {
            if (it.containsKey("rating")) {
                // The rating arrives as a Double and is truncated, so 4.7 shows as 4.
                setupRateContainer((it["rating"] as Double).toInt())
            } else {
                setupRateButton(orderId)
            }
        }
    }

    override fun onError(error: ApiCallback2.Error) {
        setupRateButton(orderId)
    }

}
