/*
 * Passes the booking id straight to WorkspaceRepository.cancelRoomBooking and returns its Either
 * unchanged, adding no checks or mapping.
 */
package com.melnemex.works.domain.usecase

import com.melnemex.works.domain.repository.WorkspaceRepository

class CancelRoomBookingUseCaseImpl(
    val repository: WorkspaceRepository
) : CancelRoomBookingUseCase {
    override suspend fun invoke(bookingId: String) = repository.cancelRoomBooking(bookingId)
}
