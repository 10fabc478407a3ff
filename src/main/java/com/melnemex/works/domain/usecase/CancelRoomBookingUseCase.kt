/*
 * Cancels a room booking by id; failures come back as a NetworkException left.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException

interface CancelRoomBookingUseCase {
    suspend operator fun invoke(
        bookingId: String
    ): Either<NetworkException, Unit>
}
