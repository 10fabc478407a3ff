/*
 * Pairs a date string with the time slot codes given for it.
 */
package com.melnemex.core.domain.model.misc

data class ProviderTimetable(val date: String, val timeSlotCodes: List<String>)
