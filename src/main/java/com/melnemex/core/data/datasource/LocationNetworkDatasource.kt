/*
 * Wraps LocationService's provider lookups for a business type, either near a coordinate pair or
 * within a country. Failures the service call throws come back as Either.Left instead of
 * propagating.
 */
package com.melnemex.core.data.datasource

import arrow.core.Either
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.network.services.LocationService

class LocationNetworkDatasource(
    private val service: LocationService
) {
    suspend fun getNearbyProviders(
        latitude: Double,
        longitude: Double,
        businessType: BusinessType
    ): Either<Throwable, List<FullProvider>> =
        Either.catch {
            service.getNearbyProviders(
                latitude,
                longitude,
                businessType
            )
        }

    /**
     * Same wrapping as getNearbyProviders, but the lookup is scoped by country code rather than
     * coordinates.
     */
    suspend fun getCountryProviders(
        countryCode: String,
        businessType: BusinessType
    ): Either<Throwable, List<FullProvider>> =
        Either.catch {
            service.getCountryProviders(
                countryCode,
                businessType
            )
        }
}
