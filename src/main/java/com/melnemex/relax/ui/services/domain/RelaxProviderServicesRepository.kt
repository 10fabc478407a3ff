/*
 * Declares how relax services of a provider are read in a given locale, as a flat list, grouped by
 * category or one by id, plus a logistic price per country, with failures returned as a Left.
 */
package com.melnemex.relax.ui.services.domain

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.relax.RelaxCategory
import com.melnemex.core.domain.model.relax.RelaxService

interface RelaxProviderServicesRepository {

    suspend fun getAllProviderServices(providerId: String, locale: String): Either<Throwable, List<RelaxService>>

    suspend fun getAllProviderServicesWithCategory(
        providerId: String,
        locale: String
    ): Either<Throwable, Map<RelaxCategory, List<RelaxService>>>

    /**
     * A service that can't be found or read comes back as a Left.
     */
    suspend fun findProviderServiceById(
        providerId: String,
        serviceId: String,
        locale: String
    ): Either<Throwable, RelaxService>

    /**
     * Unlike the other three methods this is not suspending, so callers can use it outside a
     * coroutine.
     */
    fun getProviderLogisticPrice(countryType: CountryType): Either<Throwable, Double>

}
