/*
 * Answers whether a provider has taxes by passing the provider id straight to the network data
 * source and returning its Either result, with the failure on the left, without mapping or
 * catching anything.
 */
package com.melnemex.core.data.repository

import arrow.core.Either
import com.melnemex.core.data.datasource.ProviderTaxesNetworkDataSource
import com.melnemex.core.domain.model.misc.provider.HasTaxes
import com.melnemex.core.domain.repository.HasTaxesRepository
import javax.inject.Inject

class ProviderTaxesRepository @Inject constructor(
    private val networkDataSource: ProviderTaxesNetworkDataSource
): HasTaxesRepository {

    override suspend fun getHasTaxes(providerId: String): Either<Throwable, HasTaxes> {

        return networkDataSource.getHasTaxes(
            providerId = providerId
        )
    }
}
