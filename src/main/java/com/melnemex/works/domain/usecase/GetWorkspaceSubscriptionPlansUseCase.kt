/*
 * Suspend contract that lists SubscriptionPlan entries for a workspace id, or gives a Throwable on
 * failure.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.model.SubscriptionPlan

interface GetWorkspaceSubscriptionPlansUseCase {
	suspend operator fun invoke(workspaceId: String): Either<Throwable, List<SubscriptionPlan>>
}
