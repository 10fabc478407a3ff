/*
 * Bundles an order's three string identifiers with its non-null visit list and status.
 */
package com.eltetix.data.models

data class SubscriptionOrder(
    val id: String,
    val orderId: String,
    val orderCode: String,
    val subscriptionOrderVisits: List<SubscriptionOrderVisit>,
    val subscriptionOrderStatus: SubscriptionOrderStatus
)
