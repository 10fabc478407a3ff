/*
 * Reads provider details and checks whether a provider can be assigned at an address. Lookups go
 * through ProviderNetworkDatasource, while the availability check calls ProviderAssignmentService
 * directly and maps its response with toProviderAssignmentAvailable.
 */
package com.melnemex.core.data.repository

import arrow.core.Either
import arrow.core.Option
import com.melnemex.core.data.datasource.ProviderNetworkDatasource
import com.melnemex.core.data.mapper.toProviderAssignmentAvailable
import com.melnemex.core.domain.model.misc.ProviderInfo
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailable
import com.melnemex.core.domain.repository.ProviderRepository
import com.melnemex.core.network.dto.CheckProviderVerticalAvailabilityRequestBody
import com.melnemex.core.network.services.ProviderAssignmentService
import javax.inject.Inject

class DefaultProviderRepository @Inject constructor(
    val networkDatasource: ProviderNetworkDatasource,
    val providerAssignmentService: ProviderAssignmentService
) : ProviderRepository {
    /**
     * Converts the datasource result with toOption, so callers see only whether a provider was
     * found.
     */
    override suspend fun getProvider(providerId: String): Option<ProviderInfo> =
        networkDatasource.getProvider(providerId = providerId).toOption()

    override suspend fun getVerticalHubAvailability(address: Address): Either<Throwable, ProviderAssignmentAvailable> =
        Either.catch {
            val body = CheckProviderVerticalAvailabilityRequestBody(
                countryCode = address.countryCode,
                postalCode = address.postalCode,
                latitude = address.latitude!!,
                longitude = address.longitude!!,
            )
            providerAssignmentService.checkProviderAvailabilitySuspended(body)
                .toProviderAssignmentAvailable()
        }
}
