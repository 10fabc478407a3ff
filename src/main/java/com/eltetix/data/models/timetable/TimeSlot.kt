/*
 * Describes one slot by its code, start and end, and builds that slot's time interval for a given
 * day through DateTimeUtils.
 */
package com.eltetix.data.models.timetable

import com.eltetix.utils.DateTimeUtils
import org.joda.time.Interval

data class TimeSlot(
    val timeSlotCode: String,
    val start: String,
    val end: String,
    val isBusySlot: Boolean,
) {
    fun interval(day: String): Interval = DateTimeUtils.intervalFromStringAndTimeSlot(day, this)

    override fun toString(): String {
        return "TimeSlot($timeSlotCode')"
    }
}
