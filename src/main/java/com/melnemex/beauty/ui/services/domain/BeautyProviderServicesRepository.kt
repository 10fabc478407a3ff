/*
 * Defines the contract for loading a provider's beauty products, either flat or grouped by
 * category, and a per-country logistic price, with failures returned as Left.
 */
package com.melnemex.beauty.ui.services.domain

import arrow.core.Either
import com.melnemex.core.domain.model.beauty.BeautyCategory
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.newmodel.CountryType

interface BeautyProviderServicesRepository {
    suspend fun getAllProviderServices(providerId: String, locale: String): Either<Throwable, List<BeautyProduct>>
    suspend fun getAllProviderServicesWithCategory(providerId: String, locale: String): Either<Throwable, Map<BeautyCategory, List<BeautyProduct>>>
    /**
     * Unlike the two product loaders, this is not suspending.
     */
    fun getProviderLogisticPrice(countryType: CountryType): Either<Throwable, Double>
}
