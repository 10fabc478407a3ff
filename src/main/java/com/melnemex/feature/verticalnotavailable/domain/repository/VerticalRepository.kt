/*
 * Contract for looking up app-wide, disabled and per-country verticals and scaler platforms. The
 * two app-wide lookups return plain lists without suspending. Every remote-backed lookup suspends
 * and reports failure as the Left side of an Either.
 */
package com.melnemex.feature.verticalnotavailable.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.ScalerPlatform
import com.melnemex.core.domain.model.misc.ScalerPlatformType

interface VerticalRepository {
    fun getAppAvailableVerticals(): List<BusinessType>
    fun getAppAvailableScalers(): List<ScalerPlatformType>
    suspend fun getDisabledVerticals(): Either<Throwable, List<BusinessType>>
    suspend fun getDisabledScalers(): Either<Throwable, List<ScalerPlatformType>>
    suspend fun getCountryAvailableVerticals(countryCode: String): Either<Throwable, List<BusinessType>>
    suspend fun getCountryAvailableScalers(countryCode: String): Either<Throwable, List<ScalerPlatform>>
    suspend fun isVerticalAvailableInCountry(countryCode: String, vertical: BusinessType): Either<Throwable, Boolean>
}
