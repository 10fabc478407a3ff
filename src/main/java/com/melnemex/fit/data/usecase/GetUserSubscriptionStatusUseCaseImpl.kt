/*
 * Implements the subscription-status use case by passing forceRefresh straight to the subscription
 * repository and returning its Either result.
 */
package com.melnemex.fit.data.usecase

import arrow.core.Either
import com.melnemex.fit.domain.model.CurrentSubscription
import com.melnemex.fit.domain.repository.SubscriptionRepository
import com.melnemex.fit.domain.usecase.GetUserSubscriptionStatusUseCase

class GetUserSubscriptionStatusUseCaseImpl(
    private val subscriptionRepository: SubscriptionRepository
) : GetUserSubscriptionStatusUseCase {
    override suspend fun invoke(forceRefresh: Boolean): Either<Throwable, CurrentSubscription> {
        // Nothing here maps or catches errors, so a Left from the repository reaches the caller as
        // it is.
        return subscriptionRepository.getCurrentSubscription(forceRefresh)
    }
}
