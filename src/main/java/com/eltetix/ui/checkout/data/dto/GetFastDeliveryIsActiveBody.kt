/*
 * Holds the same data as FindDeliveryTimetablesRequestBody, but its slot field is named
 * timeSlotCode.
 */
package com.eltetix.ui.checkout.data.dto

data class GetFastDeliveryIsActiveBody(
    val providerId: String,
    val productIds: List<String>,
    val pickupDate: String,
    val timeSlotCode: String,
)
