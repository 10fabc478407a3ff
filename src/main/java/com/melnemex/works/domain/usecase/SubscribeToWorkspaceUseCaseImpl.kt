/*
 * Forwards both ids unchanged and in the same order to the repository's subscribeToWorkspace,
 * whose inferred return type must match the interface's Either.
 */
package com.melnemex.works.domain.usecase

import com.melnemex.works.domain.repository.WorkspaceRepository

class SubscribeToWorkspaceUseCaseImpl(
	val repository: WorkspaceRepository
) : SubscribeToWorkspaceUseCase {

	override suspend fun invoke(
		workspaceId: String,
		subscriptionPlanId: String,
	) = repository.subscribeToWorkspace(workspaceId, subscriptionPlanId)

}
