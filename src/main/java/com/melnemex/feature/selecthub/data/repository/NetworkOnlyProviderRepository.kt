/*
 * Adapts the provider-availability datasource to the repository contract by passing every call
 * straight through, with no caching or local fallback.
 */
package com.melnemex.feature.selecthub.data.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.dto.ProviderAssignmentAvailableResponse
import com.melnemex.feature.selecthub.data.datasource.ProviderAssignmentNetworkDatasource

/**
 * Both the address and business type reach the datasource unchanged, and its Either result,
 * failure or success, is returned as is.
 */
class NetworkOnlyProviderRepository(private val datasource: ProviderAssignmentNetworkDatasource) :
    ProviderAssignmentRepository {

    override suspend fun checkProviderAvailability(
        customerAddress: Address,
        businessType: BusinessType
    ): Either<Throwable, ProviderAssignmentAvailableResponse> =
        datasource.checkProviderAvailability(customerAddress, businessType)
}
