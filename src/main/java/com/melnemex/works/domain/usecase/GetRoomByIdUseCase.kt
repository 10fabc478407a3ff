package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.works.domain.model.Room

/**
 * Use case that returns the information of a specific room
 */
fun interface GetRoomByIdUseCase {

    /**
     * Failures are returned as a Left NetworkException for the room.
     */
    suspend operator fun invoke(
        roomId: String
    ): Either<NetworkException, Room>
}
