/*
 * Fetches a class's attendants from the API and maps each returned item to a domain Attendant.
 */
package com.melnemex.fit.data.datasource

import arrow.core.Either
import com.melnemex.core.network.fit.api.service.FitBFFApiService
import com.melnemex.fit.data.mappers.FitAttendantApiMapper
import com.melnemex.fit.domain.Attendant

class FitBookingNetworkDatasource(
    private val fitBFFApiService: FitBFFApiService,
) : FitAttendantApiMapper {

    /**
     * An exception from the call or from mapping comes back as Left instead of propagating.
     */
    suspend fun getBookingAttendants(classId: String): Either<Throwable, List<Attendant>> = Either.catch {
        fitBFFApiService.getClassAttendants(classId)
            .map { it.toAttendant() }
    }
}
