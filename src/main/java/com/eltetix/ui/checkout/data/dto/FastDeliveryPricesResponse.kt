/*
 * Pairs an express pickup price with a regular PickupPrice in one value.
 */
package com.eltetix.ui.checkout.data.dto

data class FastDeliveryPricesResponse(
    val expressPickupPrice: ExpressPickupPrice,
    val pickupPrice: PickupPrice,
)
