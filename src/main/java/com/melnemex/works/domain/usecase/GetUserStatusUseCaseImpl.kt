/*
 * Derives the user's status from their subscriptions. Any ACTIVE subscription wins, then any
 * PAYMENT_ERROR one, otherwise the user is NotSubscribed. The provider id of the first match in
 * list order is carried along, and a repository failure passes through on the Either's left side.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.model.SubscriptionStatus
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.repository.WorkspaceRepository
import javax.inject.Inject

class GetUserStatusUseCaseImpl @Inject constructor(
    private val repository: WorkspaceRepository
) : GetUserStatusUseCase {

    /**
     * An empty subscription list yields NotSubscribed.
     */
    override suspend fun invoke(): Either<Throwable, UserStatus> =
        repository.getSubscriptions().map { subscriptions ->
            subscriptions
                .firstOrNull { it.subscriptionStatus == SubscriptionStatus.ACTIVE }
                ?.let {
                    UserStatus.Subscribed(it.providerId)
                }
                ?: subscriptions
                    .firstOrNull { it.subscriptionStatus == SubscriptionStatus.PAYMENT_ERROR }
                    ?.let {
                        UserStatus.PaymentError(it.providerId)
                    }
                ?: UserStatus.NotSubscribed
        }
}
