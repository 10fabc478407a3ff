/*
 * Pairs a product code with an Int quantity, as listed in GetDeliveryPricesBody.
 */
package com.eltetix.ui.checkout.data.dto

data class ProductCodeQuantity(
    val code: String,
    val quantity: Int,
)
