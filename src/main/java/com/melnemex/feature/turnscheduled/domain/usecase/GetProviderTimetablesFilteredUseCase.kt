/*
 * Trims each provider timetable to the time-slot codes whose converted time is strictly after a
 * given moment. Each code is turned into a date-time through TimeSlotCodeToDateTime, using the
 * timetable's own date. Timetables are never dropped; each is copied with only its surviving
 * codes, in the same order.
 */
package com.melnemex.feature.turnscheduled.domain.usecase

import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.core.domain.usecase.TimeSlotCodeToDateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat

class GetProviderTimetablesFilteredUseCase : TimeSlotCodeToDateTime {

    operator fun invoke(
        providerTimetables: List<ProviderTimetable>,
        currentDateTime: LocalDateTime
    ): List<ProviderTimetable> {
        val timetables = mutableListOf<ProviderTimetable>()
        providerTimetables.forEach { timetable ->
            val codeList = mutableListOf<String>()
            timetable.timeSlotCodes.forEach { code ->
                val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
                // The date is parsed once per code, so a timetable with no codes is never parsed;
                // a date not in year-month-day form makes Joda throw IllegalArgumentException out
                // of invoke.
                val forecastDate = LocalDate.parse(timetable.date, formatter)
                val selectedStartTime = code.toLocalDateTime(forecastDate).second
                // A slot is kept until it ends (strictly), so the one under way stays to be offered "for now".
                val isSelectedAfterCurrent = selectedStartTime.isAfter(currentDateTime)

                // isAfter is strict: with the current time at 10:00, a code resolving to 10:00 is
                // dropped and one resolving to 10:30 is kept.
                if (isSelectedAfterCurrent) {
                    codeList.add(code)
                }
            }
            // The copy is added even when codeList is empty, so the output always has as many
            // timetables as the input.
            timetables.add(timetable.copy(timeSlotCodes = codeList))
        }
        return timetables
    }
}
