package com.melnemex.works.presentation.workspace_schedule

import java.util.Calendar

/**
 * A day of the week; dayCode is its Calendar.DAY_OF_WEEK value (SUNDAY = 1 to SATURDAY = 7).
 */
enum class WeekDay(val dayCode: Int) {
    MONDAY(Calendar.MONDAY),
    TUESDAY(Calendar.TUESDAY),
    WEDNESDAY(Calendar.WEDNESDAY),
    THURSDAY(Calendar.THURSDAY),
    FRIDAY(Calendar.FRIDAY),
    SATURDAY(Calendar.SATURDAY),
    SUNDAY(Calendar.SUNDAY),
}
