/*
 * Turns per-day lists of time-slot codes into opening-hours lines and checks whether the current
 * time falls inside a slot. getPhasesHours fills each Timetables entry's phasesHours, dayOfWeek
 * and nameDayOfWeek in place, and getFormatedTextTimetable reads those fields, so formatTimetables
 * calls them in that order. Slot codes are read by fixed positions: the start time sits at 0..5
 * and the end time at 6..11.
 */
package com.melnemex.format

import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.libformat.Timetables
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

@Deprecated("Refactor this singleton")
object BeautyUtils {
    /**
     * Copies each provider entry's date and slot codes into a Timetables list before formatting.
     */
    fun formatProviderTimetables(listTimetables: List<ProviderTimetable>): List<String> {
        val listTimetablesRef = ArrayList(listTimetables.map { Timetables(it.date, it.timeSlotCodes) })
        return formatTimetables(listTimetablesRef)
    }
    /**
     * The entries must be mutated first, because the formatting step reads fields that only
     * getPhasesHours sets.
     */
    fun formatTimetables(listTimetables: List<Timetables>): List<String> {
        getPhasesHours(listTimetables)

        return getFormatedTextTimetable(listTimetables)
    }
    /**
     * Collapses consecutive entries with equal phasesHours into one line each. A one-day run
     * prints its name, and a longer run prints its first and last names. For example, Monday and
     * Tuesday both at 09:00 - 12:00 give "Monday - Tuesday  09:00 - 12:00", with two spaces
     * because each phase is prefixed by one. An empty input gives an empty list.
     */
    fun getFormatedTextTimetable(listTimetables: List<Timetables>): ArrayList<String> {
        if (listTimetables.isNotEmpty()) {
            val listTimes = ArrayList<String>()

            // The open run is tracked by its first day's number and name, and it is closed when
            // the next entry's phases differ or at the last entry.
            var runStartDayOfWeek = listTimetables.first().dayOfWeek
            var runStartDayName = listTimetables.first().nameDayOfWeek

            for ((index, item) in listTimetables.withIndex()) {
                if ((index + 1) < listTimetables.size) {
                    // For comparaison
                    val phase1: List<String> = item.phasesHours
                    val phase2: List<String> = listTimetables[index + 1].phasesHours

                    if (!(phase1 == phase2)) {
                        // Equal day numbers mean that the run holds only this entry.
                        if (runStartDayOfWeek == item.dayOfWeek) {
                            var line = ""

                            line = line + runStartDayName + " "
                            listTimetables[index].phasesHours.forEach {
                                line = "$line $it"
                            }
                            listTimes.add(line)
                        } else {
                            var line = ""

                            line = line + runStartDayName + " - " + listTimetables[index].nameDayOfWeek + " "

                            listTimetables[index].phasesHours.forEach {
                                line = "$line $it"
                            }
                            listTimes.add(line)
                        }
                        // The next entry opens a new run.
                        runStartDayOfWeek = listTimetables[index + 1].dayOfWeek
                        runStartDayName = listTimetables[index + 1].nameDayOfWeek
                    }
                } else {
                    // The last entry closes whatever run is still open.
                    if (runStartDayOfWeek == item.dayOfWeek) {
                        var line = ""

                        line = line + runStartDayName + " "
                        listTimetables[index].phasesHours.forEach {
                            line = "$line $it"
                        }
                        listTimes.add(line)
                    } else {
                        var line = ""

                        line = line + runStartDayName + " - " + listTimetables[index].nameDayOfWeek + " "

                        listTimetables[index].phasesHours.forEach {
                            line = "$line $it"
                        }
                        listTimes.add(line)
                    }
                }
            }

            return listTimes
        }
        return ArrayList<String>()
    }
    /**
     * Merges each entry's slots into phases by end hour. A slot extends the phase when its end
     * hour equals the previous one or is one more; otherwise the phase ends at the previous end
     * time. For "09:00-10:00", "10:00-11:00" and "14:00-15:00", the end hours 10, 11 and 15 give
     * "09:00 - 11:00" and "14:00 - 15:00". An entry with no slots makes first() throw.
     */
    fun getPhasesHours(listTimetables: List<Timetables>) {
        for (daySchedule in listTimetables) {
            daySchedule.phasesHours = ArrayList()

            var prevStr = ""
            var nextStr = ""
            var prevHours = 0

            val firstSlotCode = daySchedule.timeSlotCodes.first()
            val firstStartHour = firstSlotCode.substring(0, 2).toInt()
            var phaseStart = firstSlotCode.substring(0, 5)
            // Seeding with the first slot's end means the first iteration never sees a gap.
            prevHours = firstSlotCode.substring(6, 8).toInt()
            prevStr = firstSlotCode.substring(6, 11)
            for ((i, item) in daySchedule.timeSlotCodes.withIndex()) {
                val hour = item.substring(6, 8).toInt()
                nextStr = item.substring(6, 11)
                val slotNumber = i + 1
                // A gap between consecutive slots closes the current phase
                if (prevHours + 1 != hour && hour != prevHours) {
                    daySchedule.phasesHours.add("$phaseStart - $prevStr")
                    item.substring(0, 2).toInt()
                    phaseStart = item.substring(0, 5)
                }
                // The final slot closes the open phase with its own end time.
                if (slotNumber == daySchedule.timeSlotCodes.size) {
                    daySchedule.phasesHours.add("$phaseStart - $nextStr")
                }
                prevStr = nextStr
                prevHours = hour
            }
            // Parse the date
            val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(daySchedule.date)
            // The date must be yyyy-MM-dd, or else ParseException escapes and this entry and later
            // ones keep their previous day fields. DAY_OF_WEEK runs from 1 for Sunday to 7 for
            // Saturday.
            val calendar = Calendar.getInstance()
            calendar.time = parsedDate

            // Day of the week
            daySchedule.dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) // 1 -> 7

            // The day name is in the default locale's language, with its first character
            // title-cased.
            val dayNameFormat = SimpleDateFormat("EEEE", Locale(Locale.getDefault().language))
            val date: Date = parsedDate

            // Name of the day of the week
            var dayOfWeek = dayNameFormat.format(date)

            val capitalizedDayName = StringBuilder(dayOfWeek)
            capitalizedDayName.setCharAt(0, capitalizedDayName[0].titlecaseChar()) // First letter
            daySchedule.nameDayOfWeek = capitalizedDayName.toString()
        }
    }
    /**
     * Returns true when an entry's day of month matches today's, ignoring month and year, and the
     * current time lies strictly inside one of its slots. For "09:30-11:15", 09:30 and 11:15 give
     * false, while 09:31 and 11:14 give true.
     */
    @Throws(ParseException::class)
    fun isOnDate(listTimetables: List<Timetables>): Boolean {
        val currentCalendar = Calendar.getInstance()
        listTimetables.forEach {
            val parsedDate = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(it.date)
            val dateCalendar = Calendar.getInstance()
            dateCalendar.time = parsedDate
            if (currentCalendar.get(Calendar.DAY_OF_MONTH) == dateCalendar.get(Calendar.DAY_OF_MONTH)) {
                it.timeSlotCodes.forEach {
                    val currentHour = currentCalendar.get(Calendar.HOUR_OF_DAY)
                    val currentMinutes = currentCalendar.get(Calendar.MINUTE)

                    val firstHour = it.substring(0, 2).toInt()
                    val firstMinute = it.substring(3, 5).toInt()

                    val secondHour = it.substring(6, 8).toInt()
                    val secondMinute = it.substring(9, 11).toInt()

                    if (currentHour >= firstHour && currentHour <= secondHour) {
                        if (currentHour == firstHour) {
                            if (currentMinutes > firstMinute && (currentHour != secondHour || currentMinutes < secondMinute)) {
                                return true
                            }
                        } else if (currentHour == secondHour) {
                            if (currentMinutes >= secondMinute) {
                            } else {
                                return true
                            }
                        } else {
                            // Hours strictly between the start and end hours need no minute check.
                            return true
                        }
                    }

                }
            }
        }
        return false
    }
}
