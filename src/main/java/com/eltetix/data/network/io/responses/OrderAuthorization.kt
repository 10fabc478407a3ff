/*
 * Combines the waiting and expired flags with an OrderAuthorizationWorkOrder, which carries the
 * order id.
 */
package com.eltetix.data.network.io.responses

data class OrderAuthorization(
        val waiting: Boolean,
        val expired: Boolean,
        val workOrder: OrderAuthorizationWorkOrder
)
