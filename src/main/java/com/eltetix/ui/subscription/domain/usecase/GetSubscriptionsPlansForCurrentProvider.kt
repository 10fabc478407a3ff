/*
 * Loads subscription plans for the session's laundry hub and turns each failure into a typed
 * error. The hub's provider and a logistics type taken from the session flag go to the repository.
 * A missing hub, a repository Throwable and an empty list each stop the chain as NoProvider,
 * DataException or NoPlans.
 */
package com.eltetix.ui.subscription.domain.usecase

import arrow.core.Either
import arrow.core.flatMap
import com.melnemex.core.domain.session.UserSession
import com.eltetix.data.models.LogisticsType
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.domain.repository.SubscriptionPlanRepository

class GetSubscriptionsPlansForCurrentProvider(
    private val repository: SubscriptionPlanRepository,
    private val userSession: UserSession,
) {
    sealed class Errors {
        object NoProvider : Errors()

        class DataException(
            val throwable: Throwable,
        ) : Errors()

        object NoPlans : Errors()
    }

    suspend operator fun invoke(): Either<Errors, List<SubscriptionPlan>> {
        val providerResult =
            userSession.laundryBestHub.toEither<Errors> { Errors.NoProvider }
        val logisticsType =
            when (userSession.isLogisticsModeEnabledForLaundry()) {
                true -> LogisticsType.PICKUP_DELIVERY
                false -> LogisticsType.LOCAL
            }

        return providerResult
            .flatMap { hub ->
                repository.getPlansForProvider(
                    hub.provider,
                    logisticsType,
                ).mapLeft { Errors.DataException(it) }
            }.flatMap { plans ->
                when (plans.isEmpty()) {
                    true -> Either.left(Errors.NoPlans)
                    false -> Either.right(plans)
                }
            }
    }
}
