package com.melnemex.works.domain.usecase

import com.melnemex.feature.detail.domain.GetDetailInformationUseCase
import com.melnemex.works.domain.model.Room
import com.melnemex.works.domain.repository.WorkspaceRepository

/**
 * Implementation of [GetDetailInformationUseCase] that returns the information of a specific room
 */
class GetRoomUseCaseImpl(
    private val repository: WorkspaceRepository,
    private val roomId: String
) : GetDetailInformationUseCase<Room> {

    /**
     * The room id is fixed at construction, so one instance always loads the same room.
     */
    override suspend operator fun invoke() = repository.getRoom(roomId)
}
