/*
 * Holds an order's money totals as nullable Doubles that Gson fills from the annotated JSON keys,
 * so any total may be absent.
 */
package com.melnemex.core.domain.model.beauty.price

import com.google.gson.annotations.SerializedName

data class PriceDetails(
    @SerializedName("totalPrice")
    val totalPrice: Double?,

    @SerializedName("totalPriceWithoutDiscount")
    val totalPriceWithoutDiscount: Double?,

    @SerializedName("totalProductsPrice")
    val totalProductsPrice: Double?,

    @SerializedName("totalPriceDiscount")
    val totalPriceDiscount: Double?
)
