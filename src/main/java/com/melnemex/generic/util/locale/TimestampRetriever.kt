/*
 * Renders a date's epoch milliseconds as a plain decimal string.
 */
package com.melnemex.generic.util.locale

import java.util.Date
import java.util.Locale

class TimestampRetriever {

    fun get(date: Date, locale: Locale = Locale.US): String {
        // Locale.US keeps the digits ASCII whatever the device locale.
        return String.format(locale, "%d", date.time)
    }
}
