package com.eltetix.ui.checkout.domain.usecase

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.ui.authentication.data.datasource.HubAvailabilityNetworkDatasource

/**
 * Use case to obtain the address associated with a specific provider ID.
 */
class GetAddressForProvider(
    private val networkDatasource: HubAvailabilityNetworkDatasource,
) {
    /**
     * providerId goes to the datasource unchecked, so an empty or unknown ID is handled there.
     */
    suspend operator fun invoke(providerId: String): Either<Throwable, Address> =
        networkDatasource.findProviderAddressById(providerId)
}
