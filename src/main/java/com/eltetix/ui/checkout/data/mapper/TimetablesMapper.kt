package com.eltetix.ui.checkout.data.mapper

import com.eltetix.ui.checkout.data.dto.TimetablesResponse
import com.eltetix.ui.checkout.domain.model.DayOfWeek
import com.eltetix.ui.checkout.domain.model.ProviderOpeningTimetable
import com.eltetix.ui.checkout.domain.model.TimeSlot
import com.eltetix.ui.checkout.domain.model.Timetable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

interface TimetablesMapper {
    fun TimetablesResponse.toTimetable() = Timetable(
        date = simpleDateFormat.parse(date),
        timeSlots = timeSlotCodes.map { timeSlotCode ->
            timeSlotCode.toTimeSlot(busyTimeSlots)
        }
    )

    fun String.toTimeSlot(
        busySlots: Map<String, Boolean?>
    ): TimeSlot {
        // The code is split on "-". The first part is the start and the last part is the end. Any
        // middle parts are dropped, and a code with no "-" gives the same value for both.
        val parts = split(DATE_SEPARATOR)
        // Busy state is looked up by the whole code. A code missing from busySlots counts as not
        // busy.
        return TimeSlot(
            parts.first(),
            parts.last(),
            busySlots[this] ?: false
        )
    }

    fun TimeSlot.formatToRequest(): String = "$start$DATE_SEPARATOR$end"

    fun Date.formatToRequest(): String = simpleDateFormat.format(this)

    fun Timetable.toProviderOpeningTimetable(): ProviderOpeningTimetable {
        val calendarUtility = Calendar.getInstance()
        calendarUtility.time = this.date
        val dayOfTheYear = calendarUtility.get(Calendar.DAY_OF_YEAR)
        val dayOfTheWeek = parseDayOfTheWeek(calendarUtility.get(Calendar.DAY_OF_WEEK))
        // The day's range runs from the first slot's start to the last slot's end, so slots must
        // be in order. An empty slot list throws.
        val timeRange = TimeSlot(timeSlots.first().start, timeSlots.last().end)
        return ProviderOpeningTimetable(dayOfTheYear, dayOfTheWeek, timeRange)
    }

    fun List<ProviderOpeningTimetable>.fillClosedDays(): List<ProviderOpeningTimetable> {
        if (isEmpty()) return this
        val reference = first()
        // Entries come in date order from the first, so a day of year below the first's is in the
        // next year and counts after the first's year, whose length (365 or 366) the weekdays give.
        val nextYearDay = firstOrNull { it.dayOfTheYear < reference.dayOfTheYear }
        val yearLength = nextYearDay?.let { 365 + Math.floorMod(it.dayOfTheWeek.ordinal - reference.dayOfTheWeek.ordinal + reference.dayOfTheYear - it.dayOfTheYear - 365, 7) } ?: 0
        val dayCount = { dayOfTheYear: Int -> if (dayOfTheYear < reference.dayOfTheYear) dayOfTheYear + yearLength else dayOfTheYear }
        val daysOfTheYear = this.map { dayCount(it.dayOfTheYear) }
        val firstDay = daysOfTheYear.minOrNull()
        val lastDay = daysOfTheYear.maxOrNull()
        if (firstDay == null || lastDay == null) return this
        val daysRange = firstDay..lastDay
        // Days between the first and last counted day that have no entry become closed days with a
        // null range. For example, days 10, 12 and 13 add day 11, and days 365 and 2 add day 1.
        val referenceWeekDayNumber = (1..7).first { parseDayOfTheWeek(it) == reference.dayOfTheWeek }
        val closedDays = daysRange.minus(daysOfTheYear).map { dayOfTheYear ->
            val weekDayNumber =
                Math.floorMod(referenceWeekDayNumber - 1 + dayOfTheYear - reference.dayOfTheYear, 7) + 1
            val dayOfTheWeek = parseDayOfTheWeek(weekDayNumber)
            val timeRange = null
            ProviderOpeningTimetable(if (dayOfTheYear > yearLength) dayOfTheYear - yearLength else dayOfTheYear, dayOfTheWeek, timeRange)
        }
        // The closed days are merged in and the whole list is sorted by counted day.
        return (this + closedDays).sortedBy { dayCount(it.dayOfTheYear) }
    }

    /**
     * Calendar numbers weekdays from Sunday as 1 to Saturday as 7. Any other value throws.
     */
    private fun parseDayOfTheWeek(weekDayNumber: Int): DayOfWeek {
        return when (weekDayNumber) {
            1 -> DayOfWeek.SUNDAY
            2 -> DayOfWeek.MONDAY
            3 -> DayOfWeek.TUESDAY
            4 -> DayOfWeek.WEDNESDAY
            5 -> DayOfWeek.THURSDAY
            6 -> DayOfWeek.FRIDAY
            7 -> DayOfWeek.SATURDAY
            else -> throw IllegalArgumentException()
        }
    }

    companion object {
        private const val DATE_SEPARATOR = "-"
        /**
         * This one pattern is used both to parse response dates and to format request dates.
         */
        private val simpleDateFormat = SimpleDateFormat("yyyy" + DATE_SEPARATOR + "MM" + DATE_SEPARATOR + "dd", Locale.US)
    }
}
