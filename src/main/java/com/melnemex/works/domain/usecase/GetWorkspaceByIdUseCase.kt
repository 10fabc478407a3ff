package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.model.Workspace

/**
 * Use case that returns the information of a specific workspace
 */
fun interface GetWorkspaceByIdUseCase {

    /**
     * Failure is any Throwable in Left, which is wider than the room lookups' NetworkException.
     */
    suspend operator fun invoke(
        workspaceId: String
    ): Either<Throwable, Workspace>
}
