/*
 * Use case that reads the selected provider from the provider session and, on success, asks the
 * turn repository for that provider's customer waiting time. If the session lookup fails, its
 * error is returned as Left and the repository is never called.
 */
package com.melnemex.feature.turndetail.domain

import arrow.core.Either

import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.repository.TurnRepository

class GetCustomerWaitingTimeForCurrentProvider(
    private val providerUserSession: ProviderUserSession,
    private val turnRepository: TurnRepository,
) {

    /**
     * The result comes straight from the repository, so a null waiting time passes through
     * unchanged.
     */
    suspend operator fun invoke(): Either<Throwable, Int?> =
        when (val selectedProvider = providerUserSession.getSelectedProvider()) {
            is Either.Right -> turnRepository.getCustomerWaitingTime(selectedProvider.b.id)
            is Either.Left -> Either.left(selectedProvider.a)
        }
}
