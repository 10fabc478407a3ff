/*
 * Holds one date with an active flag and formats it for the DateSelector tabs, using the first
 * locale of the given Context's configuration.
 */
package com.melnemex.core.ds.molecules.date_selector

import android.content.Context
import android.os.Build
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

data class DateSelectorItem(
    val date: LocalDate,
    val isActive: Boolean = true
) {

    /**
     * Accepts the yyyy-MM-dd form that getDateString produces; any other text makes
     * LocalDate.parse throw.
     */
    constructor(
        date: String,
        isActive: Boolean = true
    ) : this(
        LocalDate.parse(date, DateTimeFormatter.ISO_LOCAL_DATE),
        isActive
    )

    fun getDayString(context: Context) = date
        .format(
            DateTimeFormatter
                .ofPattern("dd")
                .withLocale(getDefaultLocale(context))
        )
        .capitalize(getDefaultLocale(context))

    /**
     * Returns the abbreviated weekday name in upper case with every period removed, so
     * abbreviations written with a dot lose it.
     */
    fun getWeekDayString(context: Context) = date
        .format(
            DateTimeFormatter
                .ofPattern("EEE")
                .withLocale(getDefaultLocale(context))
        )
        .capitalize(getDefaultLocale(context))
        .replace(".", "")
        .uppercase(getDefaultLocale(context))

    fun getDateString() = date.format(DateTimeFormatter.ISO_LOCAL_DATE)

    /**
     * On API 24 and later the configuration holds a locale list and its first entry is used. Older
     * versions offer only the single deprecated locale field.
     */
    private fun getDefaultLocale(context: Context): Locale =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            context.resources.configuration.locales.get(0)
        else
            @Suppress("DEPRECATION")
            context.resources.configuration.locale
}
