/*
 * Turns each timetable's pickup slots into an opening, merging a slot into the previous one when
 * their times meet, and drops timetables that yield no slots.
 */
package com.eltetix.utils

import com.eltetix.data.models.Opening
import com.eltetix.data.models.OpeningSlot
import com.eltetix.data.models.timetable.TimeSlot
import com.eltetix.data.models.timetable.Timetable

internal class OpeningConverter(val timetables: List<Timetable>) {
    fun calculateOpenings(): List<Opening> {
        return timetables.mapNotNull {
            val openingSlots = openingsFromPickup(it.pickup)
            // An empty pickup list gives no slots, so mapNotNull leaves that date out.
            if (openingSlots.isNotEmpty())
                Opening(date = it.date, slots = openingSlots)
            else
                null
        }
    }

    /**
     * Connect all the intervals together:
     * 12:00 - 13:00
     * 13:00 - 14:00
     * =>
     * 12:00 - 14:00
     */
    private fun openingsFromPickup(pickup: List<TimeSlot>): List<OpeningSlot> =
        mutableListOf<OpeningSlot>().apply {
            pickup.forEach {
                val slot = OpeningSlot(it.start, it.end)
                val currentLast = lastOrNull()
                if (currentLast == null)
                    add(slot)
                else {
                    // Only exact adjacency with the last kept slot merges: 12:00–13:00 then
                    // 13:30–14:00 stay separate, and input order is kept as given.
                    if (currentLast.dateEnd == slot.dateStart) {
                        // Extends the last slot in place instead of adding a new one.
                        currentLast.dateEnd = slot.dateEnd
                    } else {
                        add(slot)
                    }
                }
            }
        }
}
