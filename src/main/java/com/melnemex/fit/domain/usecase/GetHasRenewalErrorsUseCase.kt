/*
 * Reports whether the user's stored status marks the subscription as a payment error.
 */
package com.melnemex.fit.domain.usecase

import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.fit.domain.repository.UserStatusRepository

class GetHasRenewalErrorsUseCase(
    private val userStatusRepository: UserStatusRepository
) {
    /**
     * Here forceRefresh is false. A failed read gives null from orNull, and null == PAYMENT_ERROR
     * is false, so errors read as no renewal error.
     */
    suspend operator fun invoke() =
        userStatusRepository.getUserStatus(forceRefresh = false)
            .orNull()?.subscriptionStatus == FitSubscriptionStatus.PAYMENT_ERROR
}
