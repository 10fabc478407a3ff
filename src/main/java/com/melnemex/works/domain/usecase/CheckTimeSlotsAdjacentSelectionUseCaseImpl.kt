/*
 * Judges a selection contiguous when the timeSlots span between its earliest and latest start
 * holds exactly as many slots as were selected.
 */
package com.melnemex.works.domain.usecase

import com.melnemex.works.domain.model.TimeSlot

class CheckTimeSlotsAdjacentSelectionUseCaseImpl : CheckTimeSlotsAdjacentSelectionUseCase {

    override operator fun invoke(timeSlots: List<TimeSlot>, selectedTimeSlots: List<TimeSlot>): Boolean {

        if (selectedTimeSlots.isEmpty()) {
            return true
        } else if (timeSlots.isEmpty()) {
            return true
        }

        val minIndex = timeSlots.indexOf(selectedTimeSlots.minBy { it.start })
        if (minIndex == -1) return false

        val maxIndex = timeSlots.indexOf(selectedTimeSlots.maxBy { it.start })
        if (maxIndex == -1) return false

        // Slots [A,B,C,D] with [B,D] span three against two selected, false; [B,C] gives two and
        // two, true.
        return timeSlots.subList(minIndex, maxIndex + 1).size == selectedTimeSlots.size
    }
}
