/*
 * Every field is nullable and defaults to null, so an instance can be built from any subset of
 * values and readers must null-check each one.
 */
package com.eltetix.data.network.io.responses

data class TimetableTimeSlotResponse(
    val timeSlotId: String? = null,
    val visitTypeCode: String? = null,
    val closingDateTime: String? = null,
    val timetableId: String? = null,
    val maximumVisits: Int? = null,
    val timeSlotCode: String? = null,
    val start: String? = null,
    val active: Boolean? = null,
    val end: String? = null,
    val minimumTimingHours: Int? = null,
    val assignedVisits: Int? = null
)
