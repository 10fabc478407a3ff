/*
 * Carries one room's bookable time slots for a single date.
 */
package com.melnemex.works.data.dto

data class TimeSlotDayResponse(
    val roomId: String,
    val date: String,
    val timeslots: List<TimeSlotResponse>? = listOf()
) {
    data class TimeSlotResponse(
        val code: String,
        val start: String,
        val end: String,
        val available: Boolean
    )
}
