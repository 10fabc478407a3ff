/*
 * Loads a provider's timetables from the timetable service, either for the week or for a given
 * date range, with any failure returned as a Left.
 */
package com.melnemex.core.data.datasource

import arrow.core.Either
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.core.network.services.ProviderTimetableService

class ProviderTimetableNetworkDatasource(private val service: ProviderTimetableService) {

    suspend fun getTimetablesByWeek(providerId: String): Either<Throwable, List<ProviderTimetable>> =
        Either.catch { service.getTimetablesByWeek(providerId) }

    /**
     * Both dates go to the service as the same raw strings, so their format is up to the service.
     */
    suspend fun getTimetablesByRange(
        providerId: String,
        startDate: String,
        endDate: String,
    ): Either<Throwable, List<ProviderTimetable>> =
        Either.catch { service.getTimetablesByRange(providerId, startDate, endDate) }
}
