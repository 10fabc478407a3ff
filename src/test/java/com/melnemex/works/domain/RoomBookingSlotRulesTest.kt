package com.melnemex.works.domain

import com.melnemex.works.di.worksDomainModule
import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.usecase.CheckTimeSlotsAdjacentSelectionUseCase
import com.melnemex.works.domain.usecase.GetTimeSlotsDisablingNotAdjacentUseCase
import org.joda.time.LocalTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.dsl.koinApplication

/**
 * Booking a meeting room (job M6): the slot rules, taken from the works Koin module as the
 * time-slot screen gets them.
 */
class RoomBookingSlotRulesTest {

    private val checkAdjacent = koin.get<CheckTimeSlotsAdjacentSelectionUseCase>()
    private val disableNotAdjacent = koin.get<GetTimeSlotsDisablingNotAdjacentUseCase>()

    private fun slot(hour: Int, available: Boolean = true) =
        TimeSlot("S$hour", LocalTime(hour, 0), LocalTime(hour + 1, 0), available)

    @Test
    fun `a selection can be booked only when it leaves no gap`() {
        val slots = (9..12).map { slot(it) }

        assertTrue(checkAdjacent(slots, listOf(slots[2], slots[1])))
        assertFalse(checkAdjacent(slots, listOf(slots[1], slots[3])))
    }

    @Test
    fun `after a pick only the unbroken run of free slots around it stays available`() {
        // 9 free, 10 busy, 11 free, 12 picked, 13 free, 14 busy, 15 free
        val slots = listOf(slot(9), slot(10, false), slot(11), slot(12), slot(13), slot(14, false), slot(15))

        val result = disableNotAdjacent(slots, listOf(slots[3]))

        assertEquals(listOf("S11", "S12", "S13"), result.filter { it.available }.map { it.code })
        assertEquals(slots.map { it.code }, result.map { it.code })
    }

    companion object {
        // A Koin module is loaded once, so every test shares the one application that loaded it.
        private val koin = koinApplication { modules(worksDomainModule) }.koin
    }
}
