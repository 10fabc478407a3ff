/*
 * Holds a weekly schedule as a plain list of days.
 */
package com.melnemex.works.presentation.workspace_schedule

data class Schedule(val days: List<ScheduleDay>)
