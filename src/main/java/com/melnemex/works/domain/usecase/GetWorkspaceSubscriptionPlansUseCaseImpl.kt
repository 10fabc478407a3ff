/*
 * Delegates directly to the repository's getSubscriptionPlans, whose inferred return type has to
 * match the interface's Either.
 */
package com.melnemex.works.domain.usecase

import com.melnemex.works.domain.repository.WorkspaceRepository

class GetWorkspaceSubscriptionPlansUseCaseImpl(
	val repository: WorkspaceRepository
) : GetWorkspaceSubscriptionPlansUseCase {

	override suspend fun invoke(workspaceId: String) =
		repository.getSubscriptionPlans(workspaceId)

}
