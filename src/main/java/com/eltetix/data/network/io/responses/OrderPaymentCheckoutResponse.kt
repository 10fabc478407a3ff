package com.eltetix.data.network.io.responses

import com.eltetix.data.models.order.OrderStatus

/**
 * Data structure resulting of an order payment request.
 */
data class OrderPaymentCheckoutResponse (
        val code: String,
        val orderStatusCode: OrderStatus.STATUS,
        val id: String
)
