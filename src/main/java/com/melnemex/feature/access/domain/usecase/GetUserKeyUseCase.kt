/*
 * Declares a suspending call returning a key string or a Throwable; forceRefresh defaults to
 * false.
 */
package com.melnemex.feature.access.domain.usecase

import arrow.core.Either

interface GetUserKeyUseCase {
    suspend operator fun invoke(forceRefresh: Boolean = false): Either<Throwable, String>
}
