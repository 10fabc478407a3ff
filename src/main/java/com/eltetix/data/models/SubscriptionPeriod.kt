/*
 * String start and end bound a period; quotas are required, while payment id, orders and next
 * order may be null.
 */
package com.eltetix.data.models

data class SubscriptionPeriod(
    val id: String,
    val start: String,
    val end: String,
    val paymentId: String?,
    val subscriptionOrders: List<SubscriptionOrder>?,
    val quotaSubscriptionPeriods: List<QuotaSubscriptionPeriod>,
    val nextSubscriptionOrder: SubscriptionOrder?
)
