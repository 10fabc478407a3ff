/*
 * Answers which business verticals and scaler platforms the app offers, which are disabled, and
 * which a given country supports. App-wide lists come straight from the enum constants. Disabled
 * and per-country lists come from the remote country config datasource, whose Either results are
 * passed through or mapped so that a Left error reaches the caller untouched.
 */
package com.melnemex.feature.verticalnotavailable.data.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatform
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.feature.verticalnotavailable.domain.repository.VerticalRepository
import com.melnemex.library.localization.data.RemoteCountryConfigDatasource

class DefaultVerticalRepository(
    val remoteCountryConfigDatasource: RemoteCountryConfigDatasource
) : VerticalRepository {
    /**
     * Every declared constant in declaration order; no remote data is consulted.
     */
    override fun getAppAvailableVerticals(): List<BusinessType> {
        return BusinessType.values().asList()
    }

    override fun getAppAvailableScalers(): List<ScalerPlatformType> {
        return ScalerPlatformType.values().asList()
    }

    override suspend fun getDisabledVerticals(): Either<Throwable, List<BusinessType>> {
        return remoteCountryConfigDatasource.getDisabledVerticals()
    }

    override suspend fun getDisabledScalers(): Either<Throwable, List<ScalerPlatformType>> {
        return remoteCountryConfigDatasource.getDisabledScalers()
    }

    override suspend fun getCountryAvailableVerticals(
        countryCode: String
    ): Either<Throwable, List<BusinessType>> {
        // Only a Right config is mapped; a Left error skips map and is returned as it is.
        return remoteCountryConfigDatasource.getCountryConfig(countryCode)
            .map { it.availableVerticals }
    }

    override suspend fun getCountryAvailableScalers(
        countryCode: String
    ): Either<Throwable, List<ScalerPlatform>> {
        return remoteCountryConfigDatasource.getCountryConfig(countryCode)
            .map { it.availablePlatforms }
    }

    override suspend fun isVerticalAvailableInCountry(
        countryCode: String,
        vertical: BusinessType
    ): Either<Throwable, Boolean> {
        // Right(false) means the country config loaded but does not list the vertical.
        return remoteCountryConfigDatasource.getCountryConfig(countryCode)
            .map { it.availableVerticals }
            .map { verticals -> verticals.contains(vertical) }
    }
}
