/*
 * Narrows the bookable slots to one contiguous range around the user's selection. The range holds
 * the selected slots that are available, plus the run of available slots just before the earliest
 * selected slot and just after the latest one. Each run stops at the first unavailable slot, and
 * every other slot is returned with available set to false.
 */
package com.melnemex.works.domain.usecase

import com.melnemex.works.domain.model.TimeSlot

class GetTimeSlotsDisablingNotAdjacentUseCaseImpl : GetTimeSlotsDisablingNotAdjacentUseCase {

    override fun invoke(
        timeSlots: List<TimeSlot>,
        selectedTimeSlots: List<TimeSlot>
    ): List<TimeSlot> {
        if (selectedTimeSlots.isEmpty() || timeSlots.isEmpty()) return timeSlots
        // Get the available time slots adjacent to the selected ones
        val availableAdjacentTimeSlots = ArrayList<TimeSlot>()

        // Add the selected time slots that are available
        availableAdjacentTimeSlots.addAll(selectedTimeSlots.filter { it.available })

        // 1- The available time slots right before the first selected one
        val firstSelectedTimeSlot = selectedTimeSlots.minByOrNull { it.start } ?: return timeSlots
        // indexOf matches by equals, so the selected slot must equal an entry in timeSlots. If it
        // is missing, the input list is returned unchanged.
        val firstSelectedTimeSlotIndex = timeSlots.indexOf(firstSelectedTimeSlot)
        if (firstSelectedTimeSlotIndex == -1) return timeSlots
        val timeSlotsBeforeFirstSelected = timeSlots.subList(0, firstSelectedTimeSlotIndex)
        val reversedTimeSlotsBeforeFirstSelected = timeSlotsBeforeFirstSelected.asReversed()
        // Walks backwards from the slot just before the first selection. For example, with
        // availability [T,F,T,T] before it, indices 3 and 2 are added and the walk stops at 1.
        for (timeSlot in reversedTimeSlotsBeforeFirstSelected) {
            if (!timeSlot.available) break
            availableAdjacentTimeSlots.add(timeSlot)
        }

        // 2- The available time slots right after the last selected one
        val lastSelectedTimeSlot = selectedTimeSlots.maxByOrNull { it.start } ?: return timeSlots
        val lastSelectedTimeSlotIndex = timeSlots.indexOf(lastSelectedTimeSlot)
        if (lastSelectedTimeSlotIndex == -1) return timeSlots
        val lastIndex = timeSlots.size - 1
        // subList's end is exclusive, so using size reaches the final slot. When the last selected
        // slot is the final one, the range is empty.
        val endIndexMoreThanLastSelected = lastIndex.inc()
        val timeSlotsAfterLastSelected =
            timeSlots.subList(lastSelectedTimeSlotIndex.inc(), endIndexMoreThanLastSelected)
        for (timeSlot in timeSlotsAfterLastSelected) {
            if (!timeSlot.available) break
            availableAdjacentTimeSlots.add(timeSlot)
        }

        // Unselected slots lying between the first and last selection also become unavailable,
        // since only the selection and the two outer runs are kept.
        return timeSlots.map { timeSlot ->
            timeSlot.copy(available = availableAdjacentTimeSlots.contains(timeSlot))
        }
    }

}
