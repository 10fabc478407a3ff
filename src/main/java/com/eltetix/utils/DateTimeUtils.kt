/*
 * Converts date and time strings into Joda-Time dates, instants and intervals, and turns them back
 * into display strings. Several parsers try a pattern with seconds first and fall back to one
 * without, so both 08:00:00 and 08:00 are accepted. The interval helpers build a visit window from
 * a date plus start and end times, which can then be shifted by days or hours. The label functions
 * read localized strings from the Android Context and name weekdays and months in the default
 * locale. dayFromDateEnglish is the exception and forces English. The object keeps no state
 * between calls.
 */
package com.eltetix.utils

import android.content.Context
import com.melnemex.R
import com.eltetix.data.models.order.Visit
import com.eltetix.data.models.timetable.TimeSlot
import com.eltetix.utils.extensions.toUpper
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Interval
import org.joda.time.LocalDate
import org.joda.time.ReadableInstant
import org.joda.time.format.DateTimeFormat

object DateTimeUtils {

    /**
     * This method is used to create a LocalDate (Day-month-year) object from a String (e.g. 2019-07-09)
     */
    fun localDateFromString(date: String, inputFormat: String = DEFAULT_INPUT_DATE_FORMAT): LocalDate {
        // Joda throws IllegalArgumentException when the text does not match the pattern, and
        // dayFromDateEnglish catches it to fall back.
        val dtf = DateTimeFormat.forPattern(inputFormat)
        return LocalDate.parse(date, dtf)
    }

    /**
     * This method is used to create a dateTime (Year - Month - day - Hour - minute - seconds) from a given String date (YYYY-MM-dd)
     */
    fun dateTimeFromString(date: String): DateTime {
        // The result is midnight in the default time zone, e.g. 2019-07-09 becomes
        // 2019-07-09T00:00 local.
        return LocalDate.parse(date, DateTimeFormat.forPattern("YYYY-MM-dd")).toDateTimeAtStartOfDay()
    }

    /**
     * This method is used to change the format of a date toString
     * @param date The date to be converted
     * @param inputFormat The inputFormat of the date to be converted
     * @param outputFormat The desired outputFormat of the date
     * @return The formated date as a String
     */
    fun getStringFromDate(
        date: String?,
        inputFormat: String = DEFAULT_INPUT_DATE_FORMAT,
        outputFormat: String = DEFAULT_OUTPUT_DATE_FORMAT
    ): String {
        // With the default patterns, 2019-07-09 becomes 09-07-2019. When parsing throws, the
        // caller gets its original text back, or an empty string for null, so this call does not
        // throw.
        return try {
            DateTimeFormat.forPattern(inputFormat).parseDateTime(date).toString(outputFormat)
        } catch (e: java.lang.Exception) {
            date ?: ""
        }
    }

    /**
     * @params Date 2019-07-02, TimeSLot(08:00:00, 12:00:00)
     * @return Interval 2019-07-02 08:00, 2019-07-02 12:00
     */
    fun intervalFromStringAndTimeSlot(
        date: String,
        timeSlot: TimeSlot
    ): Interval {
        val longFormatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
        val shortFormatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm")
        // These values start as strings and are replaced by DateTime objects, hence the Any type
        // and the casts below. For example, 2019-07-02 and start 08:00:00 form 2019-07-02
        // 08:00:00.
        var startAt: Any = date + " " + timeSlot.start
        var endAt: Any = date + " " + timeSlot.end
        try {
            startAt = longFormatter.parseDateTime(startAt.toString())
        } catch (e: IllegalArgumentException) {
            // This is the fallback for times without seconds, such as 08:00. If this parse also
            // fails, the exception leaves the method.
            startAt = shortFormatter.parseDateTime(startAt.toString())
        }
        try {
            endAt = longFormatter.parseDateTime(endAt.toString())
        } catch (e: IllegalArgumentException) {
            endAt = shortFormatter.parseDateTime(endAt.toString())
        }
        try {
            return Interval(startAt as ReadableInstant, endAt as ReadableInstant)
        } catch (e: IllegalArgumentException) {
            // Joda rejects an end earlier than the start, so such a slot becomes an empty interval
            // at the epoch instead of an error.
            return Interval(0L, 0L)
        }
    }

    /**
     * @params Date 2019-07-02, startAt = 08:00:00, endAt = 12:00:00
     * @return Interval 2019-07-02 08:00, 2019-07-02 12:00
     */
    fun intervalFromStrings(
        date: String,
        startAt: String,
        endAt: String
    ): Interval {
        val longFormatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss")
        val shortFormatter = DateTimeFormat.forPattern("YYYY-MM-dd HH:mm")
        // Uses the same two-pattern parsing as intervalFromStringAndTimeSlot, but takes the start
        // and end times as plain strings.
        var timeSlotStart: Any = "$date $startAt"
        var timeSlotEnd: Any = "$date $endAt"
        try {
            timeSlotStart = longFormatter.parseDateTime(timeSlotStart.toString())
        } catch (e: IllegalArgumentException) {
            timeSlotStart = shortFormatter.parseDateTime(timeSlotStart.toString())
        }
        try {
            timeSlotEnd = longFormatter.parseDateTime(timeSlotEnd.toString())
        } catch (e: IllegalArgumentException) {
            timeSlotEnd = shortFormatter.parseDateTime(timeSlotEnd.toString())
        }
        try {
            return Interval(timeSlotStart as ReadableInstant, timeSlotEnd as ReadableInstant)
        } catch (e: IllegalArgumentException) {
            return Interval(0L, 0L)
        }
    }

    fun intervalPlusDays(interval: Interval, plusDays: Int): Interval {
        // Days are added as calendar fields, so wall-clock times are kept, e.g. 08:00-12:00
        // shifted by 7 days is still 08:00-12:00.
        val newStart = interval.start.plusDays(plusDays)
        val newEnd = interval.end.plusDays(plusDays)
        return Interval(newStart, newEnd)
    }

    /**
     * Moves both ends back by minusDays days, keeping the interval's length in local time.
     */
    fun intervalMinusDays(interval: Interval, minusDays: Int): Interval {
        val newStart = interval.start.minusDays(minusDays)
        val newEnd = interval.end.minusDays(minusDays)
        return Interval(newStart, newEnd)
    }

    fun intervalPlusHours(interval: Interval, plusHours: Int): Interval {
        // Hours are added as an exact duration, unlike the day-based helpers, so across a
        // daylight-saving change the wall-clock times can move while the length stays the same.
        val newStart = interval.start.plusHours(plusHours)
        val newEnd = interval.end.plusHours(plusHours)
        return Interval(newStart, newEnd)
    }

    fun fromDateToLiteralFormat(
        date: String,
        timeStart: String,
        timeEnd: String,
        hideDayOfMonth: Boolean = false
    ): DatePickupFormated {
        // When hideDayOfMonth is false, 2019-07-09 becomes "Tuesday 9 Jul" in an English default
        // locale; otherwise it becomes just "Tuesday". capitalize matters for locales whose day
        // names are lower case.
        val formattedDate = if (!hideDayOfMonth) {
            localDateFromString(date).toString("EEEE d MMM").capitalize()
        } else {
            localDateFromString(date).toString("EEEE").capitalize()
        }
        var formattedTime: String
        try {
            // Both times are first read with seconds. If either fails, both are re-read as HH:mm,
            // so the two must share one format. For example, 08:00:00 and 12:00:00 give "08:00 -
            // 12:00".
            formattedTime = "%s - %s".format(
                DateTimeFormat.forPattern("HH:mm:ss").parseDateTime(timeStart).toString("HH:mm"),
                DateTimeFormat.forPattern("HH:mm:ss").parseDateTime(timeEnd).toString("HH:mm")
            )
        } catch (e: IllegalArgumentException) {
            formattedTime = "%s - %s".format(
                DateTimeFormat.forPattern("HH:mm").parseDateTime(timeStart).toString("HH:mm"),
                DateTimeFormat.forPattern("HH:mm").parseDateTime(timeEnd).toString("HH:mm")
            )
        }
        return DatePickupFormated(formattedDate, formattedTime)
    }

    data class DatePickupFormated(val date: String, val time: String)

    /**
     * This Joda pattern parses and prints dates of the form 2019-07-09; DEFAULT_DATE_FORMAT_y uses
     * the same layout with lower-case y.
     */
    const val DEFAULT_DATE_FORMAT = "YYYY-MM-dd"
    private const val DEFAULT_INPUT_DATE_FORMAT = DEFAULT_DATE_FORMAT
    private const val DEFAULT_OUTPUT_DATE_FORMAT = "dd-MM-YYYY"
    const val DEFAULT_DATE_FORMAT_y = "yyyy-MM-dd"

    const val WEEKDAY_OUTPUT_DATE_FORMAT = "EEEE"
    const val LONG_OUTPUT_DATE_FORMAT = "EEEE  dd MMMM"
    private const val LONG_TIME_FORMAT = "HH:mm:ss"
    private const val SHORT_TIME_FORMAT = "HH:mm"

    /**
     * This method is used to add n days to a given localDate object
     */
    fun datePlusDays(date: String, minTimingForDate: Int): String {
        // Going through LocalDate rolls over month and year ends, e.g. 2019-07-30 plus 3 gives
        // 2019-08-02.
        return localDateFromString(date).plusDays(minTimingForDate).toString(DEFAULT_DATE_FORMAT)
    }

    /**
     * This method is used to create a time range String
     */
    fun rangeFromTimeSlot(visit: Visit?): String? {
        // A missing visit, or either missing time, gives null rather than a partial range.
        if (visit == null || visit.timeSlotStart == null || visit.timeSlotEnd == null) return null
        val longTimeFormatter = DateTimeFormat.forPattern(LONG_TIME_FORMAT)
        val shortTimeFormatter = DateTimeFormat.forPattern(SHORT_TIME_FORMAT)
        // Each end is parsed on its own, so mixed inputs work: 08:00:00 and 12:30 give
        // "08:00-12:30".
        val startTime = try {
            longTimeFormatter.parseDateTime(visit.timeSlotStart).toString(SHORT_TIME_FORMAT)
        } catch (e: IllegalArgumentException) {
            shortTimeFormatter.parseDateTime(visit.timeSlotStart).toString(SHORT_TIME_FORMAT)
        }
        val endTime = try {
            longTimeFormatter.parseDateTime(visit.timeSlotEnd).toString(SHORT_TIME_FORMAT)
        } catch (e: IllegalArgumentException) {
            shortTimeFormatter.parseDateTime(visit.timeSlotEnd).toString(SHORT_TIME_FORMAT)
        }
        return "$startTime-$endTime"
    }

    /**
     * Label for dateTimeB relative to dateTimeA: today, tomorrow, the weekday within a week,
     * or weekday with day of month otherwise
     */
    fun formattedElapsedTimeBetween(context: Context, dateTimeA: DateTime, dateTimeB: DateTime): String {
        var date = context.getString(R.string.today)
        // Both instants pass through a date string, which drops the time of day. For example,
        // Monday 23:00 and Tuesday 01:00 are one day apart, giving tomorrow.
        val localDateA = localDateFromString(dateTimeA.toString(DEFAULT_DATE_FORMAT))
        val localDateB = localDateFromString(dateTimeB.toString(DEFAULT_DATE_FORMAT))

        val days = Days.daysBetween(localDateA, localDateB).days
        // Zero or negative day counts keep the today label. Two to six days give the weekday name,
        // and seven or more also add the day of month and the month.
        if (days > 0) {
            date = when {
                days == 1 -> context.getString(R.string.tomorrow)
                days < 7 -> context.getString(R.string.date_on_day, localDateB.toString("EEEE").capitalize())
                else -> context.getString(
                    R.string.date_on_day_of_month,
                    localDateB.toString("EEEE").capitalize(),
                    localDateB.toString("d"),
                    localDateB.toString("MMMM").capitalize()
                )
            }
        }
        return date
    }

    @Throws(ParseException::class)
    fun getDateFormated(dateString: String?, format: DATE_FORMAT): String {
        // The input must be a timestamp without a zone, e.g. 2019-07-09T08:00:00. A null string is
        // parsed as empty text, which makes parse throw the declared ParseException.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val date = inputFormat.parse(dateString ?: "")
        return when (format) {
            DATE_FORMAT.DEFAULT -> DateFormat.getDateInstance(DateFormat.LONG).format(date)
            DATE_FORMAT.DAY -> SimpleDateFormat("EEEE", Locale.getDefault()).format(date ?: "").capitalize()
            DATE_FORMAT.MONTH -> SimpleDateFormat("MMMM", Locale.getDefault()).format(date ?: "")
            DATE_FORMAT.NUMBER_OF_DAY -> SimpleDateFormat("d", Locale.getDefault()).format(date ?: "")
            DATE_FORMAT.DAY_AND_NUMBER -> {
                SimpleDateFormat("EEEE", Locale.getDefault()).format(date ?: "").capitalize() +
                        SimpleDateFormat("d", Locale.getDefault()).format(date ?: "")
            }
        }
    }

    enum class DATE_FORMAT {
        DEFAULT,
        DAY,
        NUMBER_OF_DAY,
        MONTH,
        DAY_AND_NUMBER
    }

    private fun getDefaultDay(): String {
        val calendar = Calendar.getInstance()
        // The fallback weekday is two days from now, e.g. Wednesday when called on a Monday, and
        // it is then passed through toUpper.
        calendar.add(Calendar.DATE, 2)
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.ENGLISH).toUpper()
    }

    fun dayFromDateEnglish(dateAsString: String?): String {
        // Null input and any parse failure both fall back to getDefaultDay. A valid date gives its
        // English weekday name, e.g. 2019-07-09 gives Tuesday.
        return try {
            dateAsString?.let {
                localDateFromString(it).toString("EEEE", Locale.ENGLISH)
            } ?: run {
                getDefaultDay()
            }
        } catch (e: java.lang.Exception) {
            getDefaultDay()
        }
    }
}
