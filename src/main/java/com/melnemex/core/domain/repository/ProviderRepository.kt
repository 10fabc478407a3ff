/*
 * Looks up provider data. getProvider signals absence with an empty Option and carries no error
 * detail, while getVerticalHubAvailability returns assignment availability for an Address, or a
 * Throwable.
 */
package com.melnemex.core.domain.repository

import arrow.core.Either
import arrow.core.Option
import com.melnemex.core.domain.model.misc.ProviderInfo
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailable

interface ProviderRepository {

    suspend fun getProvider(providerId: String): Option<ProviderInfo>

    suspend fun getVerticalHubAvailability(
        address: Address
    ): Either<Throwable, ProviderAssignmentAvailable>
}
