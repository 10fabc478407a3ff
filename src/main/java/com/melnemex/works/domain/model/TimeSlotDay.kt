/*
 * Immutable grouping of one room's time slots for a single Joda calendar date.
 */
package com.melnemex.works.domain.model

import org.joda.time.LocalDate

data class TimeSlotDay(
    val roomId: String,
    val date: LocalDate,
    val timeSlots: List<TimeSlot>,
)
