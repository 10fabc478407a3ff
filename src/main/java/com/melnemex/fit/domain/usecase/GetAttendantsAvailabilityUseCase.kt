/*
 * Reads the attendants-availability flag from remote config. fold turns a failure into false and
 * otherwise returns the fetched value.
 */
package com.melnemex.fit.domain.usecase

import com.melnemex.core.data.datasource.firebase.FitRemoteConfigDatasource

class GetAttendantsAvailabilityUseCase(
    private val fitRemoteConfigDatasource: FitRemoteConfigDatasource
) {
    suspend operator fun invoke(): Boolean =
        fitRemoteConfigDatasource.getFitAttendantsAvailability().fold({ false }, { it })
}
