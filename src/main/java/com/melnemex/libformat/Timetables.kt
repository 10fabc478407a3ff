/*
 * Holds a date with its time slot codes, plus mutable day-of-week fields assigned after
 * construction.
 */
package com.melnemex.libformat

import java.util.ArrayList

@Deprecated("This is just used by the BeautyUtils")
class Timetables(val date: String, val timeSlotCodes: List<String>) {
    var dayOfWeek: Int = 0
    var phasesHours: ArrayList<String> = ArrayList()
    var nameDayOfWeek: String = ""
}
