/*
 * Fetches a provider's weekly timetables. Any repository failure is replaced by a single
 * NO_TIMETABLES_AVAILABLE error.
 */
package com.melnemex.feature.selecthub.domain.usecase

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.core.domain.repository.ProviderTimetableRepository

class GetProviderTimetablesUseCaseByWeek(private val repository: ProviderTimetableRepository) {

    /**
     * The Left case keeps no cause, so callers cannot tell one failure from another. A Right
     * result is returned with its list untouched, even if it is empty.
     */
    suspend operator fun invoke(providerId: String): Either<Error, List<ProviderTimetable>> =
        when (val timetablesResult = repository.getTimetablesByWeek(providerId)) {
            is Either.Right -> timetablesResult.b.right()
            is Either.Left -> Error.NO_TIMETABLES_AVAILABLE.left()
        }

    enum class Error {
        NO_TIMETABLES_AVAILABLE
    }
}
