/*
 * Carries a chosen pickup date and slot code with provider and product ids.
 */
package com.eltetix.ui.checkout.data.dto

data class FindDeliveryTimetablesRequestBody(
    val pickupDate: String,
    val pickupTimeSlotCode: String,
    val providerId: String,
    val productIds: List<String>,
)
