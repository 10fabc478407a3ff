/*
 * Asks the taxes API whether a given provider has taxes and returns any failure as a value.
 */
package com.melnemex.core.data.datasource

import arrow.core.Either
import com.melnemex.core.domain.model.misc.provider.HasTaxes
import com.melnemex.core.network.services.TaxesApiService
import javax.inject.Inject

class ProviderTaxesNetworkDataSource @Inject constructor(
    private val apiService: TaxesApiService,
) {
    suspend fun getHasTaxes(
        providerId: String,
    ): Either<Throwable, HasTaxes> = Either.catch {
        apiService.getHasTaxes(providerId)
    }.map { it }
}
