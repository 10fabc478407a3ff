package com.melnemex.works.domain.usecase

import arrow.core.Either

interface GetCancelPriorHoursUseCase {
    /**
     * The left type is unspecified; callers can rely only on the Long on success.
     */
    suspend operator fun invoke(): Either<*, Long>
}
