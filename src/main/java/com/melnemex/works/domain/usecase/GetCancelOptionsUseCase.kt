/*
 * Contract returning the CancelOption list offered for a given booking, or a Throwable.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import com.melnemex.works.domain.model.CancelOption

interface GetCancelOptionsUseCase {
    suspend operator fun invoke(bookingId: String): Either<Throwable, List<CancelOption>>
}
