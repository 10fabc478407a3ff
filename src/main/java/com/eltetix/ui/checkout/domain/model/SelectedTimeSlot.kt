package com.eltetix.ui.checkout.domain.model

import java.io.Serializable
import java.util.Date

/**
 * Ties a TimeSlot to a Date; Serializable, and so are both of its fields.
 */
data class SelectedTimeSlot(val date: Date, val timeSlot: TimeSlot) : Serializable
