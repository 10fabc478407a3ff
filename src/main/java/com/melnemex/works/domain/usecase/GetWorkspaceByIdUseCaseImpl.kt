/*
 * Looks up a workspace by id by delegating directly to the repository. A failure comes back
 * unchanged as a Throwable on the Either's left side.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.model.Workspace
import com.melnemex.works.domain.repository.WorkspaceRepository

/**
 * Implementation of [GetWorkspaceByIdUseCase] that returns a workspace by id
 */
class GetWorkspaceByIdUseCaseImpl(
    val repository: WorkspaceRepository
) : GetWorkspaceByIdUseCase {

    override suspend fun invoke(
        workspaceId: String
    ): Either<Throwable, Workspace> =
        repository.getWorkspace(workspaceId)
}
