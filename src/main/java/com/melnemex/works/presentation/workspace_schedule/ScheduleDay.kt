/*
 * Pairs one weekday with the time intervals scheduled for it.
 */
package com.melnemex.works.presentation.workspace_schedule

import org.joda.time.Interval

data class ScheduleDay(val weekDay: WeekDay, val hourIntervals: List<Interval>) {
}
