/*
 * Supplies the attendants of a class by handing the class id straight to the network datasource
 * and returning its Either result unchanged, with no caching.
 */
package com.melnemex.fit.data.repository

import arrow.core.Either
import com.melnemex.fit.data.datasource.FitBookingNetworkDatasource
import com.melnemex.fit.domain.Attendant
import com.melnemex.fit.domain.repository.BookingRepository

class DefaultBookingRepository(
    private val fitBookingNetworkDatasource: FitBookingNetworkDatasource
) : BookingRepository {

    override suspend fun getBookingAttendants(classId: String): Either<Throwable, List<Attendant>> =
        fitBookingNetworkDatasource.getBookingAttendants(classId)

}
