/*
 * Formats a Date as the text used for booked dates.
 */
package com.melnemex.core.data.mapper

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

internal interface BookedDateMapper {

    /**
     * @return date formatted as "YYYY-MM-DD HH:MM:SS"
     */
    fun Date.toBookedDate(): String {
        // A new formatter is made on each call, so no instance is shared. Locale.US keeps the
        // digits ASCII.
        return SimpleDateFormat(BOOKED_DATE_PATTERN, Locale.US).format(this)
    }

    companion object {
        /**
         * HH is the 24-hour clock, so 2:05 pm prints as "14:05:00".
         */
        const val BOOKED_DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"
    }
}
