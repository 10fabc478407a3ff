/*
 * Decides whether selected time slots form one unbroken run within a slot list.
 */
package com.melnemex.works.domain.usecase

import com.melnemex.works.domain.model.TimeSlot

interface CheckTimeSlotsAdjacentSelectionUseCase {
    operator fun invoke(timeSlots: List<TimeSlot>, selectedTimeSlots: List<TimeSlot>): Boolean
}
