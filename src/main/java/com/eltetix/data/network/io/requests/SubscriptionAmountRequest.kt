/*
 * Request body for a subscription amount; customerId and channelCode are required, and the other
 * fields may be null.
 */
package com.eltetix.data.network.io.requests

data class SubscriptionAmountRequest(
    val customerId: String,
    val channelCode: String,
    val couponCode: String?,
    val addressId: String?,
    val providerId: String?,
    val paymentMethodCode: String?
)
