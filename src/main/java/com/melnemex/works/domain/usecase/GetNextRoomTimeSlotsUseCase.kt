package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.model.TimeSlotDay
import org.joda.time.LocalDateTime

/**
 * Represents a interactor used to get the next time slots available for a room.
 */
interface GetNextRoomTimeSlotsUseCase {
    /**
     * startingDateTime defaults to the current time, evaluated anew on every call.
     */
    suspend operator fun invoke(
        roomId: String,
        startingDateTime: LocalDateTime = LocalDateTime.now()
    ): Either<Throwable, List<TimeSlotDay>>
}
