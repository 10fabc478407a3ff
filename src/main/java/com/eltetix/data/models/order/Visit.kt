/*
 * Describes a time slot as a date string plus start and end time strings, and turns these into a
 * Joda Interval, Java Dates or display text. Each conversion reads date, timeSlotStart and
 * timeSlotEnd together. toInterval yields null when any part is null. The Date-based methods put
 * the parts straight into a string, so a null part reaches the parser as the text "null".
 */
package com.eltetix.data.models.order

import com.eltetix.utils.DateTimeUtils
import com.eltetix.utils.TimetableProvider
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.Interval
import org.joda.time.format.DateTimeFormat

data class Visit(
        var id: String?,
        val date: String?,
        val timeSlotStart: String?,
        val timeSlotEnd: String?,
        val isTimeSlotBusy: Boolean,
        val addressId: String?,
        val visitTypeCode: VisitTypeCode?,
        val postalCodeId: String?,
        val timeTableTimeSlotId: Any?,
        val timeTableTypeCode: TimetableProvider.TIMETABLE_TYPE_CODE?,
        val delay: Boolean = false,
        val expectedTime: String? = null
) {
    enum class VisitTypeCode {
        PICKUP,
        DELIVERY
    }

    /**
     * Formats the interval's start and end as HH:mm joined by a hyphen, falling back to
     * "00:00-00:00" whenever toInterval returns null.
     */
    fun timeSlotCode(): String {
        val interval = toInterval()
        return interval?.let { "${it.start.toString("HH:mm")}-${it.end.toString("HH:mm")}" } ?: "00:00-00:00"
    }

    /**
     * Parsing is left to DateTimeUtils.intervalFromStrings once all three parts are non-null.
     */
    fun toInterval(): Interval? {
        if (date != null && timeSlotStart != null && timeSlotEnd != null) {
            return DateTimeUtils.intervalFromStrings(date, timeSlotStart, timeSlotEnd)
        }
        return null
    }

    /**
     * Plain concatenation, giving for example "2021-03-05|09:00-11:00".
     */
    fun toStringForEvents(): String {
        return date + "|" + timeSlotStart + "-" + timeSlotEnd
    }

    override fun toString(): String {
        val range = DateTimeUtils.rangeFromTimeSlot(this)
        return "$date $range"
    }

    companion object {
        /**
         * Shared by every Visit and used to parse strings such as "2021-03-05 09:00".
         */
        private val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")
    }

    /**
     * Unparseable text makes parse throw ParseException.
     */
    fun getDateForTimeslotStart(): Date {
        return simpleDateFormat.parse("$date $timeSlotStart")
    }

    fun getDateForTimeslotEnd(): Date {
        return simpleDateFormat.parse("$date $timeSlotEnd")
    }

    /**
     * Gives for example "Friday 5 Mar, 09:00 - 11:00" in an English default locale, with the day
     * name's first letter upper-cased.
     */
    fun toStringForCheckoutVisit(): String {
        val dateForTimeslotStart = getDateForTimeslotStart()
        val dateForTimeslotEnd = getDateForTimeslotEnd()
        val dayFormatter = SimpleDateFormat("EEEE d MMM")
        val timeFormatter = SimpleDateFormat("HH:mm")

        val startDate = dayFormatter.format(dateForTimeslotStart).capitalize()
        val startHourEnd = "${timeFormatter.format(dateForTimeslotStart)} - ${timeFormatter.format(dateForTimeslotEnd)}"

        return "$startDate, $startHourEnd"
    }

    /**
     * Compares start times only, so two visits starting at the same minute give false.
     */
    fun isAfter(visit: Visit): Boolean {
        return DateTimeFormat.forPattern("YYYY-MM-dd HH:mm")
            .parseDateTime("$date $timeSlotStart")
            .isAfter(
                DateTimeFormat.forPattern("YYYY-MM-dd HH:mm")
                    .parseDateTime("${visit.date} ${visit.timeSlotStart}")
            )
    }

}
