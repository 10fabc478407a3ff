/*
 * Wraps the single order id that is nested inside OrderAuthorization.
 */
package com.eltetix.data.network.io.responses

data class OrderAuthorizationWorkOrder(
        val orderId: String
)
