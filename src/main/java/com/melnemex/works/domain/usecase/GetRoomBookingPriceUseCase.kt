/*
 * Declares a suspending single-method contract that prices a booking of a room for chosen time
 * slots on one day, returning either a NetworkException or a Price.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.works.domain.model.Price
import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay

fun interface GetRoomBookingPriceUseCase {
    suspend operator fun invoke(
        roomId: String,
        timeSlotDay: TimeSlotDay,
        timeSlots: List<TimeSlot>
    ): Either<NetworkException, Price>
}
