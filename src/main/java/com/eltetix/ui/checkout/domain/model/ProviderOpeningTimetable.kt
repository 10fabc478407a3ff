package com.eltetix.ui.checkout.domain.model

/**
 * One provider day, given by year-day and weekday; a null timeSlot means no opening.
 */
data class ProviderOpeningTimetable(
    val dayOfTheYear: Int,
    val dayOfTheWeek: DayOfWeek,
    val timeSlot: TimeSlot?
)
