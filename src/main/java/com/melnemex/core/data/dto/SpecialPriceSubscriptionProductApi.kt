/*
 * Holds a special-price subscription product with two Float prices, price and priceWithoutVat, its
 * nested global product, and minimumTimingHours as a whole number of hours.
 */
package com.melnemex.core.data.dto

data class SpecialPriceSubscriptionProductApi(
    val id: String,
    val code: String,
    val name: String,
    val description: String,
    val price: Float,
    val priceWithoutVat: Float,
    val priceType: String,
    val globalProduct: GlobalProductApi,
    val minimumTimingHours: Int
)
