/*
 * Gets the waiting time for whichever provider is selected in the user session. The selected
 * provider's id is passed to the turn repository.
 */
package com.melnemex.feature.selecthub.domain.usecase

import arrow.core.Either
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.repository.TurnRepository

class GetProviderWaitingTime(
    private val providerUserSession: ProviderUserSession,
    private val turnRepository: TurnRepository
) {

    /**
     * If the session has no selected provider, its Throwable is returned unchanged and the turn
     * repository is never called. A successful result may still hold a null Int.
     */
    suspend operator fun invoke(): Either<Throwable, Int?> =
        when (val selectedProviderResult = providerUserSession.getSelectedProvider()) {
            is Either.Right -> {
                val id = selectedProviderResult.b.id
                turnRepository.getProviderWaitingTime(id)
            }

            is Either.Left -> Either.left(selectedProviderResult.a)
        }
}
