/*
 * Holds a purchase's price breakdown: gross totals, logistics, delivery and product amounts with
 * optional VAT-free versions, coupon and free-shipping data, plus an empty() factory for a zero
 * state.
 */
package com.eltetix.data.models

import com.melnemex.core.domain.model.misc.Taxes

/**
 * productsAmountWithMinimum is the only var, so it is the one field that can change after
 * construction.
 */
data class PurchasePrice(
    val totalAmount: Double,
    val totalAmountWithoutVat: Float?,
    val logisticCost: Double,
    val logisticCostWithoutVat: Double?,
    val discountAmount: Double?,
    val couponRestriction: String?,
    val couponValid: Boolean?,
    val orderAmountIncrement: Double? = 0.0,
    val productsAmount: Double?,
    val productsAmountWithoutVat: Double?,
    var productsAmountWithMinimum: Double?,
    val deliveryAmount: Double?,
    val originalDeliveryAmount: Double?,
    val freeShippingApplicable: Boolean,
    val freeShippingCode: String?,
    val orderAmountWithoutVat: Float?,
    val deliveryAmountWithoutVat: Double?,
    val taxes: Taxes?
) {
    companion object {
        fun empty(): PurchasePrice {
            // Arguments are positional, so their order must match the constructor; five amounts
            // get 0.0, couponValid and freeShippingApplicable get false, everything else null.
            return PurchasePrice(
                0.0,
                null,
                0.0,
                null,
                null,
                null,
                false,
                0.0,
                null,
                null,
                null,
                0.0,
                null,
                false,
                null,
                null,
                0.0,
                null
            )
        }
    }
}
