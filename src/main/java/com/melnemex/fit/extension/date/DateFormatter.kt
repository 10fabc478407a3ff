/*
 * Labels a date against a base date as Today, Tomorrow, "N days next" or a past date. Each branch
 * builds a new DayChecker, so both strings are parsed again for every test.
 */
package com.melnemex.fit.extension.date

object DateFormatter {
    private const val DAYS_NEXT = "days next"
    private const val TODAY = "Today"
    private const val TOMORROW = "Tomorrow"
    fun getAnalyticsString(baseDateString: String, dateString: String) = when {
        DayChecker(dateString).isToday(baseDateString) -> TODAY
        DayChecker(dateString).isTomorrow(baseDateString) -> TOMORROW
        // Reached only from two days ahead, e.g. three days after base gives "3 days next".
        DayChecker(dateString).isAFutureDay(baseDateString) ->
            DayChecker(dateString).getNDaysInTheFuture(baseDateString).toString() + " $DAYS_NEXT"
        DayChecker(dateString).isAPastDay(baseDateString) -> "Past date"
        else -> "Unknown date"

    }
}
