/*
 * Groups the pickup and delivery slot lists for one date, with TimetableType naming those two
 * kinds.
 */
package com.eltetix.data.models.timetable

data class Timetable(
    val timetableTypeCode: String,
    val date: String,
    val timingDaysVisits: Int,
    val pickup: List<TimeSlot>,
    var delivery: List<TimeSlot>,
) {
    enum class TimetableType {
        PICKUP,
        DELIVERY,
    }
}
