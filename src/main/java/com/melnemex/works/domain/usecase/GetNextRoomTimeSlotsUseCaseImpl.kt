/*
 * Fetches a room's time slots from today through seven days ahead and keeps only the slots that
 * begin after a given moment. A failed repository Either passes through untouched. On success each
 * day is rebuilt by copy with its filtered slots, so a day whose slots all come before the moment
 * stays in the result with an empty list.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.model.TimeSlotDay
import com.melnemex.works.domain.repository.WorkspaceRepository
import org.joda.time.DurationFieldType
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

/**
 * This use case gets the room time slots of the next 7 days from today,
 * keeping only the ones that start after the given date time.
 *
 */
class GetNextRoomTimeSlotsUseCaseImpl(
    val repository: WorkspaceRepository
) : GetNextRoomTimeSlotsUseCase {

    override suspend fun invoke(
        roomId: String,
        startingDateTime: LocalDateTime
    ): Either<Throwable, List<TimeSlotDay>> {
        val startDate = LocalDate.now()
        val endDate = LocalDate.now().withFieldAdded(DurationFieldType.days(), 7)
        return repository.getRoomTimeSlots(roomId, startDate, endDate).map { timeSlotsDays ->
            filterPastTimeSlots(timeSlotsDays, startingDateTime)
        }
    }

    /**
     * Each slot's start time is joined to its day's date. isAfter is strict, so a slot starting
     * exactly at startingDateTime is dropped.
     */
    private fun filterPastTimeSlots(
        timeSlotDays: List<TimeSlotDay>,
        startingDateTime: LocalDateTime
    ): List<TimeSlotDay> =
        timeSlotDays.map { timeSlotDay ->
            timeSlotDay.copy(
                timeSlots = timeSlotDay.timeSlots.filter { timeSlot ->
                    timeSlotDay.date
                        .toLocalDateTime(timeSlot.start)
                        .isAfter(startingDateTime)
                }
            )
        }
}
