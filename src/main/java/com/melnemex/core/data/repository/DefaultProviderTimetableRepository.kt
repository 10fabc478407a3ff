/*
 * Supplies provider timetables by forwarding to ProviderTimetableNetworkDatasource and returning
 * its Either unchanged.
 */
package com.melnemex.core.data.repository

import arrow.core.Either
import com.melnemex.core.data.datasource.ProviderTimetableNetworkDatasource
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.core.domain.repository.ProviderTimetableRepository

class DefaultProviderTimetableRepository constructor(
    private val datasource: ProviderTimetableNetworkDatasource
) : ProviderTimetableRepository {

    /**
     * Takes only the provider id, so the datasource decides which week is returned.
     */
    override suspend fun getTimetablesByWeek(
        providerId: String
    ): Either<Throwable, List<ProviderTimetable>> = datasource.getTimetablesByWeek(providerId)

    /**
     * Passes startDate and endDate on as raw strings with no parsing or checking, which leaves any
     * format rule to the datasource.
     */
    override suspend fun getTimetablesByRange(
        providerId: String,
        startDate: String,
        endDate: String
    ): Either<Throwable, List<ProviderTimetable>> = datasource.getTimetablesByRange(
        providerId = providerId,
        startDate = startDate,
        endDate = endDate
    )
}
