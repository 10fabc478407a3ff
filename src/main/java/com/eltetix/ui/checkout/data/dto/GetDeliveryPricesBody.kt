/*
 * Bundles a provider, per-product code and quantity lines, and a country code.
 */
package com.eltetix.ui.checkout.data.dto

data class GetDeliveryPricesBody(
    val providerId: String,
    val products: List<ProductCodeQuantity>,
    val countryCode: String,
)
