/*
 * Contract for booking chosen time slots of a room on one day, returning the Price or any
 * Throwable.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.model.Price
import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay

interface CreateRoomBookingUseCase {
    suspend operator fun invoke(
        roomId: String,
        timeSlotDay: TimeSlotDay,
        timeSlots: List<TimeSlot>
    ): Either<Throwable, Price>
}
