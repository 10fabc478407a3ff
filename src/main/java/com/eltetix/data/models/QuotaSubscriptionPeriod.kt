/*
 * Pairs a subscription product with its quota quantity, remaining amount and excess-quota
 * payments.
 */
package com.eltetix.data.models

data class QuotaSubscriptionPeriod(
    val id: String,
    val subscriptionProduct: SubscriptionProduct,
    val quantity: Double,
    val remaining: Double,
    val quotaExcessPayments: List<ExtraQuotaSubscription>,
)
