/*
 * Holds the amounts returned for a subscription order: totals with and without VAT, delivery,
 * coupon and discount values, free-shipping state and taxes.
 */
package com.eltetix.data.network.io.responses

import com.melnemex.core.domain.model.misc.Taxes

/**
 * Only orderAmount and freeShippingApplicable are non-null, and productsAmountWithMinimum is the
 * one mutable field.
 */
data class SubscriptionAmountResponse(
    val orderAmount: Double,
    val deliveryAmount: Double?,
    val couponAmount: Double?,
    val couponCode: String?,
    val discountAmount: Double?,
    val couponValid: Boolean?,
    val productsAmount: Double?,
    val productsAmountWithoutVat: Double?,
    var productsAmountWithMinimum: Double?,
    val couponRestrictionCodeNotValid: String?,
    val originalDeliveryAmount: Double?,
    val freeShippingApplicable: Boolean,
    val freeShippingCode: String?,
    val orderAmountWithoutVat: Float?,
    val deliveryAmountWithoutVat: Double? = null,
    val taxes: Taxes?
)
