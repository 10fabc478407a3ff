package com.eltetix.ui.checkout.domain.model

import java.util.Date

/**
 * Groups the time slots listed for one date, busy ones included when present.
 */
data class Timetable(val date: Date, val timeSlots: List<TimeSlot>)
