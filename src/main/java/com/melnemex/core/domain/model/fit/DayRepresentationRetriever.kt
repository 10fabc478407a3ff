/*
 * Formats a Joda LocalDate into display strings in one locale fixed at construction. get fills a
 * DayRepresentation with a two-digit day, an uppercased short weekday and a full date, and
 * getLongDate returns the locale's long date style.
 */
package com.melnemex.core.domain.model.fit

import com.melnemex.generic.util.date.DateTimeDefaultFormat
import java.util.Locale
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat

class DayRepresentationRetriever(private val locale: Locale = Locale.getDefault()) {

    fun get(localDate: LocalDate): DayRepresentation {
        val dayRepresentation = DayRepresentation()

        // The pattern zero-pads the day, so the 5th gives "05".
        dayRepresentation.dayOfMonth = DateTimeFormat.forPattern("dd").withLocale(locale).print(localDate)
        dayRepresentation.dayOfWeek = run {
            var dayOfWeek = DateTimeFormat.forPattern("EEE").withLocale(locale).print(localDate)
            // Drop the trailing dot of abbreviated day names
            if (dayOfWeek[dayOfWeek.lastIndex] == '.') dayOfWeek = dayOfWeek.substring(0, dayOfWeek.lastIndex)
            // Uppercasing uses the same locale, so an abbreviation like "lun." ends up as "LUN".
            dayOfWeek.uppercase(locale)
        }
        dayRepresentation.dateString = DateTimeFormat
            .forPattern(DateTimeDefaultFormat.DATE_FULL.pattern)
            .withLocale(locale)
            .print(localDate)

        return dayRepresentation
    }

    /**
     * This uses the locale's own long style, not a fixed pattern.
     */
    fun getLongDate(localDate: LocalDate): String = DateTimeFormat.longDate().withLocale(locale).print(localDate)
}
