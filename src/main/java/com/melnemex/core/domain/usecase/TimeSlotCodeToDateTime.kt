/*
 * Turns a dashed time slot code plus a date into a pair of start and end LocalDateTime values.
 */
package com.melnemex.core.domain.usecase

import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

interface TimeSlotCodeToDateTime {

    fun String.toLocalDateTime(localDate: LocalDate): Pair<LocalDateTime, LocalDateTime> {
        // Each part is joined to the date and parsed as HH:mm, so "09:00-10:30" on date D gives D
        // at 09:00 and D at 10:30. Parts after the second are ignored. With no dash, result[1]
        // throws IndexOutOfBoundsException.
        val result = this.split("-")
        return Pair(
            LocalDateTime.parse(
                "${localDate.toString("yyyy-MM-dd")}-${result[0]}",
                DateTimeFormat.forPattern("yyyy-MM-dd-HH:mm")
            ),
            LocalDateTime.parse(
                "${localDate.toString("yyyy-MM-dd")}-${result[1]}",
                DateTimeFormat.forPattern("yyyy-MM-dd-HH:mm")
            )
        )
    }
}
