/*
 * Builds a fixed weekly opening schedule with no repository call. Monday to Friday run from 08:00
 * to 19:00, and Saturday and Sunday from 10:00 to 16:00. Each hour pair is parsed into a Joda
 * Interval through the shared TIME formatter, and a new Schedule is built on every invocation.
 */
package com.melnemex.works.domain.usecase

import com.melnemex.generic.util.date.DateTimeDefaultFormat
import com.melnemex.works.presentation.workspace_schedule.Schedule
import com.melnemex.works.presentation.workspace_schedule.ScheduleDay
import com.melnemex.works.presentation.workspace_schedule.WeekDay
import org.joda.time.DateTime
import org.joda.time.Interval

class GetScheduleUseCaseImpl : GetScheduleUseCase {

    override operator fun invoke() = Schedule(
        days = listOf(
            ScheduleDay(
                weekDay = WeekDay.MONDAY,
                hourIntervals = listOf(
                    getIntervalFromStrings("08:00", "19:00")
                )
            ),
            ScheduleDay(
                weekDay = WeekDay.TUESDAY,
                hourIntervals = listOf(
                    getIntervalFromStrings("08:00", "19:00")
                )
            ),
            ScheduleDay(
                weekDay = WeekDay.WEDNESDAY,
                hourIntervals = listOf(
                    getIntervalFromStrings("08:00", "19:00")
                )
            ),
            ScheduleDay(
                weekDay = WeekDay.THURSDAY,
                hourIntervals = listOf(
                    getIntervalFromStrings("08:00", "19:00")
                )
            ),
            ScheduleDay(
                weekDay = WeekDay.FRIDAY,
                hourIntervals = listOf(
                    getIntervalFromStrings("08:00", "19:00")
                )
            ),
            ScheduleDay(
                weekDay = WeekDay.SATURDAY,
                hourIntervals = listOf(
                    getIntervalFromStrings("10:00", "16:00")
                )
            ),
            ScheduleDay(
                weekDay = WeekDay.SUNDAY,
                hourIntervals = listOf(
                    getIntervalFromStrings("10:00", "16:00")
                )
            )
        )
    )

    private fun getIntervalFromStrings(start: String, end: String): Interval {
        // A formatter is fetched on every call. Both strings must match the TIME pattern, or
        // DateTime.parse throws IllegalArgumentException.
        val formatter = DateTimeDefaultFormat.TIME.getFormatter()

        val startDateTime = DateTime.parse(start, formatter)
        val endDateTime = DateTime.parse(end, formatter)
        // Joda's Interval throws IllegalArgumentException when the end is before the start. Only
        // the time of day comes from the strings; the date part is whatever parsing fills in.
        return Interval(startDateTime, endDateTime)
    }
}
