/*
 * Fetches a provider's timetables for a date range from the repository and narrows any failure to
 * a single domain error.
 */
package com.melnemex.feature.turnscheduled.domain.usecase

import arrow.core.Either
import arrow.core.left
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.core.domain.repository.ProviderTimetableRepository

class GetProviderTimetablesUseCaseByRange(private val providerTimetableRepository: ProviderTimetableRepository) {
    /**
     * The start and end dates are passed through unchanged; any Left, whatever its cause, becomes
     * NO_TIMETABLES_AVAILABLE, and a Right is rewrapped with its list unchanged.
     */
    suspend operator fun invoke(
        providerId: String,
        startDate: String,
        endDate: String
    ): Either<Error, List<ProviderTimetable>> =
        when (val result = providerTimetableRepository.getTimetablesByRange(providerId, startDate, endDate)) {
            is Either.Right -> Either.Right(result.b)
            is Either.Left -> Error.NO_TIMETABLES_AVAILABLE.left()
        }

    enum class Error {
        NO_TIMETABLES_AVAILABLE
    }
}
