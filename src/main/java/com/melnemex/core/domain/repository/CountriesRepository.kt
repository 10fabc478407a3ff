/*
 * Suspending lookups of the available regions, and of the countries in one region, each failing
 * with a Throwable.
 */
package com.melnemex.core.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.Country
import com.melnemex.core.domain.model.newmodel.Region

interface CountriesRepository {

    suspend fun getAvailableRegions(): Either<Throwable, Set<Region>>

    suspend fun getAvailableCountriesByRegion(region: Region): Either<Throwable, Set<Country>>
}
