/*
 * Suspend lookup keyed by a workspace id that yields a String or a Throwable.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either

interface GetWorkspacePhoneByWorkspaceIdUseCase {
	suspend operator fun invoke(workspaceId: String): Either<Throwable, String>
}
