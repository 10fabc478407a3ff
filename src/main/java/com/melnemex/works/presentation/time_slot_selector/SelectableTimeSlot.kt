/*
 * Pairs a time slot with its current selection state.
 */
package com.melnemex.works.presentation.time_slot_selector

import com.melnemex.works.domain.model.TimeSlot

data class SelectableTimeSlot(
	val timeSlot: TimeSlot,
	val isSelected: Boolean
)
