/*
 * Reads the workspace from the repository and maps a success to its phoneNumber, leaving any Left
 * error unchanged.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.repository.WorkspaceRepository

class GetWorkspacePhoneByWorkspaceIdUseCaseImpl(
	val repository: WorkspaceRepository
) : GetWorkspacePhoneByWorkspaceIdUseCase {

	override suspend fun invoke(workspaceId: String): Either<Throwable, String> =
		repository.getWorkspace(workspaceId)
			.map { it.phoneNumber }

}
