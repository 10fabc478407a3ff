/*
 * Pairs one time slot with its selection flag, which defaults to unselected.
 */
package com.eltetix.ui.checkout.presentation.visit.chooseTimeSlot

import com.eltetix.ui.checkout.domain.model.TimeSlot

data class SelectableTimeSlot(
  val timeSlot: TimeSlot,
  val isSelected: Boolean = false
)
