/*
 * Declares suspendable remote lookups keyed by country code (full config, PSD2 flag, subscription
 * terms URL) and global lookups of disabled verticals and scalers. Each returns an Either whose
 * left side carries the Throwable.
 */
package com.melnemex.library.localization.data

import arrow.core.Either
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatformType
import com.melnemex.core.domain.model.newmodel.CountryConfig

interface RemoteCountryConfigDatasource {
    suspend fun getCountryConfig(countryCode: String) : Either<Throwable, CountryConfig>
    suspend fun isPSD2Enabled(countryCode: String) : Either<Throwable, Boolean>
    suspend fun getDisabledVerticals() : Either<Throwable, List<BusinessType>>
    suspend fun getDisabledScalers() : Either<Throwable, List<ScalerPlatformType>>
    suspend fun getSubscriptionTermsUrl(countryCode: String): Either<Throwable, String>
}
