/*
 * Contract for saving one search entry to history; unlike the repository method, callers pass no
 * timestamp.
 */
package com.melnemex.laundry.domain.usecase

import arrow.core.Either
import com.melnemex.laundry.domain.model.SearchAddressModel

interface PutSearchAddressHistoricalUseCase {
    suspend operator fun invoke(
        searchAddressModel: SearchAddressModel
    ): Either<Throwable, Boolean>
}
