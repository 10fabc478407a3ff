/*
 * Names the fixed Joda-Time patterns used across the app and turns each into a formatter for a
 * chosen locale. The ISO entry's ZZ writes the offset with a colon, as "+01:00", while the FULL
 * entry's Z writes "+0100".
 */
package com.melnemex.generic.util.date

import java.util.Locale
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * @property pattern Joda-Time date format pattern
 */
enum class DateTimeDefaultFormat(val pattern: String) {
    DATE_TIME_ISO("yyyy-MM-dd'T'HH:mm:ss.SSSZZ"),
    DATE_TIME_FULL("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
    DATE_FULL("yyyy-MM-dd"),
    DATE_SLASH("dd/MM"),
    TIME("HH:mm"),
    MONTH_DAY("dd"),
    MONTH("MMM"),
    WEEK_DAY_FULL("EEE"),
    WEEK_DAY("EEEEE"),
    BOOKED_DATE("yyyy-MM-dd HH:mm:ss"),
    LONG_OUTPUT_DATE_FORMAT("EEEE  dd MMMM");

    /**
     * Builds a new formatter on each call. The default locale is read when the call is made, so
     * month and weekday names follow the locale current at that moment.
     */
    fun getFormatter(locale: Locale = Locale.getDefault()): DateTimeFormatter {
        return DateTimeFormat.forPattern(this.pattern).withLocale(locale)
    }
}
