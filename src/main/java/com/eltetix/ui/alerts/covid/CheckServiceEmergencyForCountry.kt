/*
 * Reads a country's service emergency status from remote configuration. When the lookup yields no
 * value, it falls back to a default-constructed ServicesEmergencyStatus, so callers always receive
 * a status.
 */
package com.eltetix.ui.alerts.covid

import arrow.core.getOrElse
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.model.misc.emergency.ServicesEmergencyStatus

class CheckServiceEmergencyForCountry(
    private val remoteConfigDatasource: RemoteConfigFirebaseDatasource
) {
    suspend fun getEmergencyStatusForCountry(countryCode: String): ServicesEmergencyStatus =
        remoteConfigDatasource.getEmergencyStatusForCountry(countryCode)
            .getOrElse { ServicesEmergencyStatus() }
}
