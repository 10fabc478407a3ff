/*
 * Suspending fetch of a provider's HasTaxes data by id, failing with a Throwable.
 */
package com.melnemex.core.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.provider.HasTaxes

interface HasTaxesRepository {

    suspend fun getHasTaxes(providerId: String): Either<Throwable, HasTaxes>
}
