/*
 * Declares a suspending contract that resolves the current user's UserStatus or a Throwable.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.model.UserStatus

fun interface GetUserStatusUseCase {
    suspend operator fun invoke(): Either<Throwable, UserStatus>
}
