/*
 * Serves provider lookup by country code and BusinessType by passing both arguments straight to
 * LocationNetworkDatasource and returning its Either unchanged, with no mapping, caching or error
 * handling here.
 */
package com.melnemex.core.data.repository

import arrow.core.Either
import com.melnemex.core.data.datasource.LocationNetworkDatasource
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.domain.repository.LocationRepository

class DefaultLocationRepository constructor(
    private val datasource: LocationNetworkDatasource
) : LocationRepository {

    override suspend fun getCountryProviders(
        countryCode: String,
        businessType: BusinessType
    ): Either<Throwable, List<FullProvider>> = datasource.getCountryProviders(
        countryCode = countryCode,
        businessType = businessType
    )

}
