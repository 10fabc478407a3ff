/*
 * Lists slot codes for one date, where a slot's busy flag may be null or missing from the map.
 */
package com.eltetix.ui.checkout.data.dto

data class TimetablesResponse(
    val date: String,
    val timeSlotCodes: List<String>,
    val busyTimeSlots: Map<String, Boolean?>
)
