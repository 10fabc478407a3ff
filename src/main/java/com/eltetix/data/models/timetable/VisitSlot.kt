/*
 * Pairs a date with the time slots offered on it.
 */
package com.eltetix.data.models.timetable

data class VisitSlot(
    val date: String,
    val slots: List<TimeSlot>
)
