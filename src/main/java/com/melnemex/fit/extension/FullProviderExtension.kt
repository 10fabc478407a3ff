/*
 * Reads pre-opening flags from a provider's attribute list. Each check first turns that list into
 * a fresh name-to-value map.
 */
package com.melnemex.fit.extension

import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.generic.util.date.DateTimeDefaultFormat
import org.joda.time.LocalDate

interface FullProviderExtension {
    /**
     * If an attribute name repeats, toMap keeps the last value.
     */
    fun FullProvider.mapAttributes(): Map<String, String> = attributes.map { it.attribute to it.value }
            .toMap()

    fun FullProvider.isPreopeningDiscount(): Boolean {
        val attributes = mapAttributes()
        val isPreopening = attributes["PRE_OPENING"] == "1"
        return isPreopening
    }

    fun FullProvider.getPreopeningDate(): LocalDate? {
        val attributes = mapAttributes()
        val preopeningDate = attributes["OPENING_DATE"]
        return preopeningDate?.let {
            DateTimeDefaultFormat.DATE_FULL.getFormatter()?.parseLocalDate(it)
        }
    }

    /**
     * A provider is open when no opening date is set, or when that date is today or earlier.
     */
    fun FullProvider.isOpen(): Boolean = getPreopeningDate()?.isAfter(LocalDate.now())?.not() ?: true
}
