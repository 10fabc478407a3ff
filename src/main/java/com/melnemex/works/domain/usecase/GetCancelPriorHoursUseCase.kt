package com.melnemex.works.domain.usecase

import arrow.core.Either

interface GetCancelPriorHoursUseCase {
    /**
     * The left type is unspecified; callers can rely only on the Int on success.
     */
    suspend operator fun invoke(): Either<*, Int>
}
