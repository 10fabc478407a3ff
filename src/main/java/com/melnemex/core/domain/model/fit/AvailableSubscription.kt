/*
 * Pricing for a subscription offer: the price split into net and VAT amounts, optional previous
 * prices, coupon and taxes, plus pre-opening flags.
 */
package com.melnemex.core.domain.model.fit

import com.melnemex.core.domain.model.misc.Taxes

data class AvailableSubscription(
    val isPreOpening: Boolean,
    val preOpeningDiscountPercentage: Int,
    val scheduleSubscriptionOnCreation: Boolean,
    val previousPrice: Float?,
    val previousPriceWithoutVat: Float?,
    val price: Float,
    val couponCode: String?,
    val netAmount: Float,
    val vatAmount: Float,
    val taxes: Taxes?
)
