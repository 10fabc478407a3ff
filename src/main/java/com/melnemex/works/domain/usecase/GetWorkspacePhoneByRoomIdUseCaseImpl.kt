/*
 * Fetches the room, then its workspace through room.workspaceId, and returns that workspace's
 * phoneNumber; if the first call fails, the second is skipped, and either error is passed on as
 * Left.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.repository.WorkspaceRepository

class GetWorkspacePhoneByRoomIdUseCaseImpl(
	val repository: WorkspaceRepository
) : GetWorkspacePhoneByRoomIdUseCase {

	override suspend fun invoke(roomId: String): Either<Throwable, String> =
		repository.getRoom(roomId)
			.fold({ Either.Left(it) }) { room ->
				repository.getWorkspace(room.workspaceId)
					.fold({ Either.Left(it) }) { Either.Right(it.phoneNumber) }
			}

}
