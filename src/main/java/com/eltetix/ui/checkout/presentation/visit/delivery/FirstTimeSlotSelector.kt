/*
 * Chooses the first time slot of the first timetable as the selection; an empty list, or an empty
 * first slot list, throws NoSuchElementException.
 */
package com.eltetix.ui.checkout.presentation.visit.delivery

import com.eltetix.ui.checkout.domain.model.SelectedTimeSlot
import com.eltetix.ui.checkout.domain.model.Timetable

internal object FirstTimeSlotSelector : (List<Timetable>) -> SelectedTimeSlot {
    override fun invoke(
        timetables: List<Timetable>
    ) = SelectedTimeSlot(
        date = timetables.first().date,
        timeSlot = timetables.first().timeSlots.first()
    )
}
