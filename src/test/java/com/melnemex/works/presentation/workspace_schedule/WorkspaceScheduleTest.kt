/*
 * Checks how getOrdered, reached through the ScheduleUIRetriever interface this test implements,
 * arranges the schedule from GetScheduleUseCaseImpl. A second Monday with no hours is appended,
 * then the order is checked under the UK and US default locales. The default locale is JVM-wide
 * state, so restoreLocale puts it back after each test.
 */
package com.melnemex.works.presentation.workspace_schedule

import com.melnemex.works.domain.usecase.GetScheduleUseCaseImpl
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The workspace opening schedule (job M3): the week starts on the locale's first day, and each day
 * is listed once.
 */
class WorkspaceScheduleTest : ScheduleUIRetriever {

    /**
     * Captured when the test instance is built, before the test changes the default locale.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun `the week starts on the locale's first day and a repeated day is listed once`() {
        val schedule = GetScheduleUseCaseImpl().invoke()
        // The extra Monday is appended last, with no hours.
        val withRepeat = Schedule(schedule.days + ScheduleDay(WeekDay.MONDAY, emptyList()))

        Locale.setDefault(Locale.UK)
        val ukOrder = withRepeat.getOrdered()
        assertEquals(WeekDay.values().toList(), ukOrder.map { it.weekDay })
        // The single Monday kept is the schedule's original first day, not the appended empty one.
        assertEquals(schedule.days.first(), ukOrder.first())

        Locale.setDefault(Locale.US)
        // Under the US locale, Sunday comes first and the other six days follow in their values()
        // order.
        assertEquals(
            listOf(WeekDay.SUNDAY) + WeekDay.values().toList().dropLast(1),
            withRepeat.getOrdered().map { it.weekDay },
        )
    }
}
