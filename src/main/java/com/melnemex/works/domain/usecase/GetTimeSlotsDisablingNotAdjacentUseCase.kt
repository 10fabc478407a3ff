package com.melnemex.works.domain.usecase

import com.melnemex.works.domain.model.TimeSlot

/**
 * Returns the time slots where only the selected available ones and the
 * available ones adjacent to them stay available
 */
fun interface GetTimeSlotsDisablingNotAdjacentUseCase {
    /**
     * The result has the same size and order as timeSlots. Only availability changes.
     */
    operator fun invoke(
        timeSlots: List<TimeSlot>,
        selectedTimeSlots: List<TimeSlot>
    ): List<TimeSlot>
}
