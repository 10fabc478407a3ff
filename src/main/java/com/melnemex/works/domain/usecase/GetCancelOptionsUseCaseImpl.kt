/*
 * Ignores bookingId and always returns the same four CancelOption values, in a fixed order, as a
 * Right; it never produces a Left.
 */
package com.melnemex.works.domain.usecase

import arrow.core.Either
import arrow.core.right
import com.melnemex.works.domain.model.CancelOption

class GetCancelOptionsUseCaseImpl : GetCancelOptionsUseCase {

    override suspend operator fun invoke(bookingId: String): Either<Throwable, List<CancelOption>> {

        return listOf<CancelOption>(
            CancelOption.MeetingCanceled,
            CancelOption.BookingError,
            CancelOption.ChangeSchedule,
            CancelOption.ChangeRoom
        ).right()
    }
}
