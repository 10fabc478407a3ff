/*
 * One subscription option on offer, with its price including and excluding VAT and an optional
 * coupon code.
 */
package com.melnemex.core.network.dto

import com.melnemex.core.domain.model.misc.ProviderActiveSubscriptionType

data class AvailableSubscriptionResponse(
    val subscriptionType: ProviderActiveSubscriptionType,
    val price: Float,
    val couponCode: String?,
    val priceWithoutVat: Float
)
