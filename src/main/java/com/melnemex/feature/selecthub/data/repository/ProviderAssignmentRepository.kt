/*
 * Contract for asking whether a provider can serve a customer's address for a given business type.
 */
package com.melnemex.feature.selecthub.data.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.dto.ProviderAssignmentAvailableResponse

interface ProviderAssignmentRepository {

    /**
     * Failures come back as Either.Left holding the Throwable rather than being thrown.
     */
    suspend fun checkProviderAvailability(
        customerAddress: Address,
        businessType: BusinessType
    ): Either<Throwable, ProviderAssignmentAvailableResponse>
}
