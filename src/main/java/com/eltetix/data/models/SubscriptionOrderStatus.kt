/*
 * Ties a string id and name to a code from OrderStatus.STATUS.
 */
package com.eltetix.data.models

import com.eltetix.data.models.order.OrderStatus

data class SubscriptionOrderStatus(
    val id: String,
    val code: OrderStatus.STATUS,
    val name: String
)
