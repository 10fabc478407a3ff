/*
 * Prices a room booking by handing the room id, day and slots straight to the workspace
 * repository, with no checks or changes. Any NetworkException comes back unchanged in the Either.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.works.domain.model.Price
import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay
import com.melnemex.works.domain.repository.WorkspaceRepository

class GetRoomBookingPriceUseCaseImpl(
    val repository: WorkspaceRepository
) : GetRoomBookingPriceUseCase {
    override suspend fun invoke(
        roomId: String,
        timeSlotDay: TimeSlotDay,
        timeSlots: List<TimeSlot>
    ): Either<NetworkException, Price> =
        repository.getRoomBookingPrice(roomId, timeSlotDay, timeSlots)

}
