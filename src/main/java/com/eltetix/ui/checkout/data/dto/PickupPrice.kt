/*
 * Holds one price both with and without VAT, as Double values.
 */
package com.eltetix.ui.checkout.data.dto

data class PickupPrice(
    val price: Double,
    val priceWithoutVat: Double,
)
