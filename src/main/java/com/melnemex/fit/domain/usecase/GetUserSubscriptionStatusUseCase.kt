/*
 * Declares a suspend contract returning the current subscription or an error, with forceRefresh
 * off by default.
 */
package com.melnemex.fit.domain.usecase

import arrow.core.Either
import com.melnemex.fit.domain.model.CurrentSubscription

interface GetUserSubscriptionStatusUseCase {
    suspend operator fun invoke(forceRefresh: Boolean = false): Either<Throwable, CurrentSubscription>
}
