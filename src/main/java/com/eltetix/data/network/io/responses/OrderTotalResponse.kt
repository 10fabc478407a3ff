/*
 * Carries the computed totals of one order: amounts with and without VAT, discount, coupon,
 * delivery and free-shipping details, plus each product as a loose string-keyed map.
 */
package com.eltetix.data.network.io.responses

import com.melnemex.core.domain.model.misc.Taxes

/**
 * Five amount and discount properties are var, so they can be reassigned after construction; the
 * rest are fixed once built.
 */
data class OrderTotalResponse(
    val products: List<HashMap<String, @JvmSuppressWildcards Any>>,
    val orderAmount: Double,
    val orderAmountWithoutVat: Float?,
    var productsAmount: Double,
    var productsAmountWithMinimum: Double,
    val productsAmountWithoutVat: Double?,
    var orderAmountIncrement: Double,
    var discountAmount: Double,
    var discountCategory: String?,
    val coupon: String?,
    val couponId: String?,
    val couponAmount: Double,
    val customerId: String,
    val deliveryAmount: Double,
    val deliveryAmountWithoutVat: Double? = null,
    val couponValid: Boolean?,
    val couponRestrictionCodeNotValid: String = "",
    val originalDeliveryAmount: Double?,
    val freeShippingApplicable: Boolean,
    val freeShippingCode: String?,
    val taxes: Taxes?,
)
