/*
 * Holds a day's slot codes with a busy flag per code, and turns each code into a TimeSlot carrying
 * its start, end and busy state.
 */
package com.eltetix.data.models.timetable

data class DateTimeSlot(
    val date: String = "",
    val timeSlotCodes: List<String> = emptyList(),
    val busyTimeSlots: Map<String, Boolean> = emptyMap(),
) {
    fun getTimeSlotCodesAsTimeSlot(): List<TimeSlot> {
        // Deserialized lists may still contain null entries; those are skipped.
        return (timeSlotCodes as List<String?>).filterNotNull().map {
            // A code such as "08-10" gives start "08" and end "10". A code without a dash has no
            // index 1, so it throws.
            val slotStartEnd = it.split("-")
            TimeSlot(
                timeSlotCode = it,
                start = slotStartEnd[0],
                end = slotStartEnd[1],
                isBusySlot = busyTimeSlots[it] ?: false
            )
        }
    }
}
