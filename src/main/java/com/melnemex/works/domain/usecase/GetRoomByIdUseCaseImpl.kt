package com.melnemex.works.domain.usecase

import com.melnemex.works.domain.repository.WorkspaceRepository

/**
 * Implementation of [GetRoomByIdUseCase] that returns the information of a specific room
 */
class GetRoomByIdUseCaseImpl(
    val repository: WorkspaceRepository
) : GetRoomByIdUseCase {

    /**
     * The return type is inferred from repository.getRoom, so it must match the interface.
     */
    override suspend fun invoke(
        roomId: String
    ) = repository.getRoom(roomId)
}
