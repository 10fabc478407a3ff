/*
 * Serves provider products from BeautyProductNetworkDatasource, either as a flat list or grouped
 * by category. Logistic prices come from a fixed per-country table, with no network call. Failures
 * are carried as Left.
 */
package com.melnemex.beauty.ui.services.data.repository

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.melnemex.beauty.ui.services.data.datasource.BeautyProductNetworkDatasource
import com.melnemex.beauty.ui.services.domain.BeautyProviderServicesRepository
import com.melnemex.core.domain.model.beauty.BeautyCategory
import com.melnemex.core.domain.model.beauty.BeautyProduct
import com.melnemex.core.domain.model.newmodel.CountryType

class DefaultBeautyProductNetworkRepository(
    private val beautyProductNetworkDatasource: BeautyProductNetworkDatasource
) : BeautyProviderServicesRepository {

    override suspend fun getAllProviderServices(
        providerId: String,
        locale: String
    ): Either<Throwable, List<BeautyProduct>> {
        return beautyProductNetworkDatasource.getProviderServices(
            providerId = providerId,
            locale = locale
        )
    }

    override suspend fun getAllProviderServicesWithCategory(
        providerId: String,
        locale: String
    ): Either<Throwable, Map<BeautyCategory, List<BeautyProduct>>> {
        val result = beautyProductNetworkDatasource.getProviderServices(
            providerId = providerId,
            locale = locale
        )
        // A Left passes through unchanged.
        return when (result) {
            is Either.Right -> {
                val products = result.b
                // Walks every BeautyCategory in declaration order, filters the products for each,
                // then drops the empty groups, and the map keeps that declaration order. Example:
                // products A and C in category X and B in category Z, with Y declared between
                // them, give {X: [A, C], Z: [B]}.
                BeautyCategory.values().associateWith { category ->
                    products.filter { it.category == category }
                }.toMutableMap().filterValues { it.isNotEmpty() }.right()
            }
            is Either.Left -> result
        }
    }

    override fun getProviderLogisticPrice(countryType: CountryType): Either<Throwable, Double> = try {
        // Countries other than MX and EC throw inside the try, so they produce a Left holding that
        // exception rather than a price.
        when (countryType) {
            CountryType.MX -> 90.0
            CountryType.EC-> 5.0
            else -> throw NullPointerException()
        }.right()
    } catch (exception: Exception) {
        exception.left()
    }
}
