/*
 * Suspend contract taking a workspace id and a plan id that yields a Subscription, or a
 * NetworkException as Left.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.core.data.errors.NetworkException
import com.melnemex.works.domain.model.Subscription

interface SubscribeToWorkspaceUseCase {
	suspend operator fun invoke(workspaceId: String, subscriptionPlanId: String): Either<NetworkException, Subscription>
}
