/*
 * One date with its time slots, plus whether that date is selected.
 */
package com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot

import java.util.Date

data class SelectableTimetable(
    val date: Date,
    val timeSlots: List<SelectableTimeSlot>,
    val isSelected: Boolean = false
)
