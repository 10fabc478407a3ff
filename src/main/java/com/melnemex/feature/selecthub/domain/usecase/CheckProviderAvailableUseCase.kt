/*
 * Turns an Android address and business type into a yes or no on provider availability. The
 * address is first mapped to the domain Address, and then the repository is queried.
 */
package com.melnemex.feature.selecthub.domain.usecase

import arrow.core.Either
import com.melnemex.core.data.mapper.AddressMapper
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.feature.selecthub.data.repository.ProviderAssignmentRepository

class CheckProviderAvailableUseCase(private val repository: ProviderAssignmentRepository) :
    AddressMapper {

    suspend operator fun invoke(
        address: android.location.Address,
        businessType: BusinessType
    ): Boolean {
        val domainAddress = address.toAddress()
        // True only for a successful response with a non-null providerId; any failure gives false
        // and its cause is dropped.
        return when (val response = repository.checkProviderAvailability(domainAddress, businessType)) {
            is Either.Right -> response.b.providerId != null
            is Either.Left -> false
        }
    }
}
