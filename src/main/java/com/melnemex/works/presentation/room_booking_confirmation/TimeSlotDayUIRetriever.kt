/*
 * Builds display strings for a booking day from its time slots. The methods are default interface
 * methods with no state. One shows the locale-formatted date with the span from the earliest start
 * to the latest end. The other shows that span in minutes.
 */
package com.melnemex.works.presentation.room_booking_confirmation

import android.content.Context
import com.melnemex.generic.framework.extension.getLocale
import com.melnemex.works.R
import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay
import org.joda.time.Minutes
import org.joda.time.format.DateTimeFormat

interface TimeSlotDayUIRetriever {

    fun getAsString(context: Context, timeSlotDay: TimeSlotDay, timeSlots: List<TimeSlot>): String {

        // The minimum start and maximum end are taken separately, so the slots need not be sorted
        // or contiguous.
        val min = timeSlots.minByOrNull { it.start }?.start
        val max = timeSlots.maxByOrNull { it.end }?.end

        // An empty slot list leaves min and max null, so "__:__" is shown instead of a time.
        val start = min?.toString(DateTimeFormat.shortTime().withLocale(context.getLocale())) ?: "__:__"
        val end = max?.toString(DateTimeFormat.shortTime().withLocale(context.getLocale())) ?: "__:__"

        return "${timeSlotDay.date.toString(DateTimeFormat.mediumDate().withLocale(context.getLocale()))} | $start - $end"
    }

    fun getDurationString(context: Context, timeSlots: List<TimeSlot>): String {

        val start = timeSlots.minByOrNull { it.start }?.start
        val end = timeSlots.maxByOrNull { it.end }?.end

        // Gaps between slots count toward the duration. For example, slots 9:00–9:30 and
        // 10:00–10:30 give 90 minutes, not 60.
        val duration = if (start != null && end != null) {

            Minutes.minutesBetween(start, end)
        } else return ""

        return "${context.getString(R.string.works_book_minutes, duration.minutes.toString())}"
    }
}
