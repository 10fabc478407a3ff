/*
 * Mixin that renders a parseable date string as a one-hour range built from its hour.
 */
package com.melnemex.feature.turndetail.domain

import org.joda.time.DateTime
import org.joda.time.DateTimeConstants

interface BookedDateToRangeTime {

    fun String.toRangeTime(): String {
        val dateTime = DateTime.parse(this)
        // Minutes are dropped, and an hour of 23 ends at "0:00".
        return dateTime.hourOfDay.toString() + ":00 to " + dateTime.plusSeconds(DateTimeConstants.SECONDS_PER_HOUR).hourOfDay.toString() + ":00"
    }
}
