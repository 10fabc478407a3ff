/*
 * Forwards room, day and slots to WorkspaceRepository.createBooking; the inferred return type
 * keeps the repository's NetworkException left, a narrower type than the interface declares.
 */
package com.melnemex.works.domain.usecase

import com.melnemex.works.domain.model.TimeSlot
import com.melnemex.works.domain.model.TimeSlotDay
import com.melnemex.works.domain.repository.WorkspaceRepository

class CreateRoomBookingUseCaseImpl(
    val repository: WorkspaceRepository
) : CreateRoomBookingUseCase {
    override suspend fun invoke(
        roomId: String,
        timeSlotDay: TimeSlotDay,
        timeSlots: List<TimeSlot>
    ) = repository.createBooking(roomId, timeSlotDay, timeSlots)
}
