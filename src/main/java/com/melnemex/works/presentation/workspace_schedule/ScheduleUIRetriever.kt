/*
 * Supplies display text and ordering for schedule days as extension functions that implementers,
 * such as the row holder and the dialog, call.
 */
package com.melnemex.works.presentation.workspace_schedule

import android.content.Context
import com.melnemex.generic.framework.extension.locale
import com.melnemex.generic.util.date.DateTimeDefaultFormat
import java.util.Calendar
import java.util.Comparator
import java.util.HashSet

interface ScheduleUIRetriever {

    fun ScheduleDay.getWeekDayString(context: Context): String {
        val calendar = Calendar.getInstance()
        // dayCode is used as a Calendar DAY_OF_WEEK value, and the long localized name is read
        // back, or empty text if there is none.
        calendar.set(Calendar.DAY_OF_WEEK, weekDay.dayCode)
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, context.locale) ?: ""
    }

    fun ScheduleDay.getIntervalString(context: Context): String {
        // Only the first interval is shown, and a day with no intervals yields empty text.
        val firstInterval = hourIntervals.firstOrNull()
        return if (firstInterval != null) {
            firstInterval.start.toString(DateTimeDefaultFormat.TIME.getFormatter()
                    .withLocale(context.locale)) +
                    " - " +
                    firstInterval.end.toString(DateTimeDefaultFormat.TIME.getFormatter()
                            .withLocale(context.locale))
        } else {
            ""
        }
    }

    fun Schedule.getOrdered(): List<ScheduleDay> {
        // filter keeps the first day for each dayCode, since add returns false on a repeat, and
        // the sort then starts at the current locale's first weekday.
        val seen = HashSet<Int>()
        return days
                .filter { seen.add(it.weekDay.dayCode) }
                .sortedWith(ScheduleDayComparator(Calendar.getInstance().firstDayOfWeek))
    }

    // Orders days so that the week starts at the given first day of the week.
    private class ScheduleDayComparator(private val firstDayOfWeek: Int) : Comparator<ScheduleDay> {
        /**
         * Days on or after the first weekday come before those before it, and codes ascend within
         * either group; with firstDayOfWeek 2, comparing codes 1 and 3 gives +1, so 3 sorts ahead
         * of 1 and 1 ends the week.
         */
        override fun compare(scheduleDayA: ScheduleDay, scheduleDayB: ScheduleDay): Int {
            return if (scheduleDayA.weekDay.dayCode >= firstDayOfWeek &&
                    scheduleDayB.weekDay.dayCode < firstDayOfWeek) {
                -1
            } else if (scheduleDayA.weekDay.dayCode < firstDayOfWeek &&
                    scheduleDayB.weekDay.dayCode >= firstDayOfWeek) {
                +1
            } else scheduleDayA.weekDay.dayCode.compareTo(scheduleDayB.weekDay.dayCode)
        }

    }
}
