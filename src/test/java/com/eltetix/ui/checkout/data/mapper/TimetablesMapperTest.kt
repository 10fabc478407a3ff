/*
 * The test class implements TimetablesMapper, so the mapper's extension functions can be called as
 * members here. One case turns a day entry into a timetable, another turns a slot code into a slot
 * and back, and the last fills the closed days between two opening days that span a year end.
 */
package com.eltetix.ui.checkout.data.mapper

import com.eltetix.ui.checkout.data.dto.TimetablesResponse
import com.eltetix.ui.checkout.domain.model.DayOfWeek
import com.eltetix.ui.checkout.domain.model.TimeSlot
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Pickup and delivery slots offered at checkout come from the timetable service's day entries.
 */
class TimetablesMapperTest : TimetablesMapper {

    @Test
    fun `each slot code becomes a slot that is busy only when the service says so`() {
        // Slot 1 is marked true, slot 2 is marked null and slot 3 is missing from the busy map;
        // only the first comes out busy.
        val response = TimetablesResponse(
            date = "2026-03-05",
            timeSlotCodes = listOf("09:00-11:00", "11:00-13:00", "17:00-19:00"),
            busyTimeSlots = mapOf("09:00-11:00" to true, "11:00-13:00" to null)
        )

        val timetable = response.toTimetable()

        assertEquals(
            listOf(TimeSlot("09:00", "11:00", true), TimeSlot("11:00", "13:00", false), TimeSlot("17:00", "19:00", false)),
            timetable.timeSlots
        )
        // The day's date comes back in the same text form the service sent.
        assertEquals("2026-03-05", timetable.date.formatToRequest())
    }

    @Test
    fun `a chosen slot is sent back in the code form the service uses`() {
        // An empty busy map makes the slot free; formatting joins start and end with a hyphen
        // again.
        val slot = "08:30-10:30".toTimeSlot(emptyMap())

        assertEquals("08:30-10:30", slot.formatToRequest())
    }

    @Test
    fun `opening days running into the new year gain only the closed days between them, in date order`() {
        val openDays = listOf("2026-12-30", "2027-01-02").map { date ->
            TimetablesResponse(date, listOf("09:00-18:00"), emptyMap()).toTimetable().toProviderOpeningTimetable()
        }

        // The open days are day 364 and day 2 of the next year; the first year has 365 days, so
        // 365 and 1 are added and nothing before the first or after the last open day.
        val week = openDays.fillClosedDays()

        assertEquals(
            listOf(364 to DayOfWeek.WEDNESDAY, 365 to DayOfWeek.THURSDAY, 1 to DayOfWeek.FRIDAY, 2 to DayOfWeek.SATURDAY),
            week.map { it.dayOfTheYear to it.dayOfTheWeek }
        )
    }
}
