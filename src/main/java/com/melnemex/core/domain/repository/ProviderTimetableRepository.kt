/*
 * Fetches a provider's timetables, either for a week or for a range whose bounds are plain
 * Strings, so the implementation sets their format.
 */
package com.melnemex.core.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.ProviderTimetable

interface ProviderTimetableRepository {

    suspend fun getTimetablesByWeek(
        providerId: String
    ): Either<Throwable, List<ProviderTimetable>>

    suspend fun getTimetablesByRange(
        providerId: String,
        startDate: String,
        endDate: String
    ): Either<Throwable, List<ProviderTimetable>>
}
