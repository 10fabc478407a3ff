/*
 * Mixin that turns a parseable date string into a US-English weekday, month and day followed by a
 * one-hour time slot.
 */
package com.melnemex.feature.turndetail.domain

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.format.DateTimeFormat

interface BookedDateToPrettyFormat {

    fun String.toPrettyFormat(): String {
        val dateTime = DateTime.parse(this)
        val formatter = DateTimeFormat.fullDate().withLocale(Locale.US)
        val date = dateTime.toString(formatter)
        // The US full-date pattern ends in ", yyyy", so cutting six characters drops the year.
        val strippedDate = date.substring(0, date.length - 6)
        // The slot end is the start hour plus one, so 23 gives "23:00 - 0:00"; minutes are never
        // shown.
        return strippedDate + ", " + dateTime.hourOfDay.toString() + ":00 - " + dateTime.plusSeconds(DateTimeConstants.SECONDS_PER_HOUR).hourOfDay.toString() + ":00"
    }
}
