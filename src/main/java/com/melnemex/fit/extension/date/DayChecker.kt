/*
 * Compares a date string with a base date string by calendar day only. Both strings are parsed
 * with the full date format. Every method parses both strings anew on each call, so a string that
 * does not fit the format throws from whichever method runs first.
 */
package com.melnemex.fit.extension.date

import com.melnemex.generic.util.date.DateTimeDefaultFormat
import org.joda.time.Days
import org.joda.time.DurationFieldType
import org.joda.time.LocalDate

class DayChecker(private val dateString: String) {
    fun isToday(baseDateString: String) = LocalDate.parse(dateString, DateTimeDefaultFormat.DATE_FULL.getFormatter())
            .isEqual(LocalDate.parse(baseDateString, DateTimeDefaultFormat.DATE_FULL.getFormatter()))

    /**
     * Tomorrow is exactly the base day plus one, so month and year rollovers follow Joda date
     * arithmetic.
     */
    fun isTomorrow(baseDateString: String) = LocalDate.parse(dateString, DateTimeDefaultFormat.DATE_FULL.getFormatter())
            .isEqual(LocalDate.parse(baseDateString, DateTimeDefaultFormat.DATE_FULL.getFormatter())
                    .withFieldAdded(DurationFieldType.days(), 1))

    fun isAFutureDay(baseDateString: String) = LocalDate.parse(dateString, DateTimeDefaultFormat.DATE_FULL.getFormatter())
            .isAfter(LocalDate.parse(baseDateString, DateTimeDefaultFormat.DATE_FULL.getFormatter()))

    fun isAPastDay(baseDateString: String) = LocalDate.parse(dateString, DateTimeDefaultFormat.DATE_FULL.getFormatter())
            .isBefore(LocalDate.parse(baseDateString, DateTimeDefaultFormat.DATE_FULL.getFormatter()))

    /**
     * Signed whole days from the base to dateString, e.g. base plus three days gives 3 and a past
     * date gives a negative count.
     */
    fun getNDaysInTheFuture(baseDateString: String) =
            Days.daysBetween(LocalDate.parse(baseDateString, DateTimeDefaultFormat.DATE_FULL.getFormatter()),
                    LocalDate.parse(dateString, DateTimeDefaultFormat.DATE_FULL.getFormatter()))
                    .days
}
