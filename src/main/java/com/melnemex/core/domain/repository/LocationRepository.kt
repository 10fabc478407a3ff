/*
 * Suspending lookup of the full providers for a country code and a BusinessType, with errors
 * returned as a Throwable.
 */
package com.melnemex.core.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider

interface LocationRepository {

    suspend fun getCountryProviders(countryCode: String, businessType: BusinessType): Either<Throwable, List<FullProvider>>
}
