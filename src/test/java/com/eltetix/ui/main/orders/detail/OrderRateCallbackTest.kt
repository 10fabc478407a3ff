/*
 * Drives OrderRateCallback through its success and error paths, with lambdas that record into one
 * list what the screen would show. A result map with "rating" goes to the star container; a map
 * without it, or an error, goes to the rate button for the order id.
 */
package com.eltetix.ui.main.orders.detail

import com.melnemex.core.network.api.ApiCallback2
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * An order's detail shows the rating already given, or the button to rate the service.
 */
class OrderRateCallbackTest {

    private val shown = mutableListOf<String>()

    private val callback = OrderRateCallback(
        setupRateContainer = { rating -> shown += "stars:$rating" },
        setupRateButton = { orderId -> shown += "button:$orderId" },
        orderId = "order-7"
    )

    @Test
    fun `a stored rating shows its stars, truncated to whole stars`() {
        // 4.0 in the map reaches the container as 4.
        callback.onSuccess(hashMapOf("rating" to 4.0, "comment" to "ok"))

        assertEquals(listOf("stars:4"), shown)
    }

    @Test
    fun `no rating yet, or a failed lookup, offers rating the order`() {
        callback.onSuccess(hashMapOf("comment" to "none"))
        // Both calls append to the same list, so the expected list has two entries in call order.
        callback.onError(ApiCallback2.Error(404, "not found"))

        assertEquals(listOf("button:order-7", "button:order-7"), shown)
    }
}
