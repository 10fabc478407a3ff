/*
 * Holds one express pickup price both with and without VAT, as Double amounts.
 */
package com.eltetix.ui.checkout.data.dto

data class ExpressPickupPrice(
    val price: Double,
    val priceWithoutVat: Double,
)
