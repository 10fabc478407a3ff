package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.feature.detail.domain.GetDetailInformationUseCase
import com.melnemex.works.domain.model.Room
import com.melnemex.works.domain.model.Workspace
import com.melnemex.works.domain.repository.WorkspaceRepository

class GetWorkspaceUseCaseImpl(
	private val repository: WorkspaceRepository,
	private val workplaceId: String,
) : GetDetailInformationUseCase<Workspace> {

	override suspend fun invoke(): Either<Throwable, Workspace> {
		val workspace = repository.getWorkspace(workplaceId)
		// Rooms are loaded even when the workspace failed; a failure here only empties the room list
		val rooms: List<Room> = repository.getWorkspaceRooms(workplaceId)
			.fold({
				// Only printed, never returned: a room failure looks like a workspace without
				// rooms.
				it.printStackTrace()
				emptyList()
			}) { it }
		// Only a workspace failure reaches the caller; rooms are then discarded.
		return workspace.map { it.copy(rooms = rooms) }
	}

}
