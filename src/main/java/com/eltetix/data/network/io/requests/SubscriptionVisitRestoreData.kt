/*
 * Pickup and delivery dates with time slot codes for restoring a visit.
 */
package com.eltetix.data.network.io.requests

data class SubscriptionVisitRestoreData(
    val pickupDate: String,
    val pickupTimeSlotCode: String,
    val deliveryDate: String,
    val deliveryTimeSlotCode: String
) {
}
