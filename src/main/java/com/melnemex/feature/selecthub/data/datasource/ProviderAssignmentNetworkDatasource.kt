/*
 * Sends a customer address and business type to the service's provider availability check and
 * returns the outcome as an Either instead of throwing.
 */
package com.melnemex.feature.selecthub.data.datasource

import arrow.core.Either
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.dto.CheckProviderVerticalAvailabilityRequestBody
import com.melnemex.core.network.dto.ProviderAssignmentAvailableResponse
import com.melnemex.core.network.services.ProviderAssignmentService

class ProviderAssignmentNetworkDatasource(private val service: ProviderAssignmentService) {

    suspend fun checkProviderAvailability(customerAddress: Address, businessType: BusinessType): Either<Throwable, ProviderAssignmentAvailableResponse> =
            Either.catch {
                // Null address fields become an empty string or 0.0, so a missing latitude is sent
                // the same as a latitude of exactly 0.0. A non-fatal exception from the call comes
                // back as Left.
                service.checkProviderAvailabilitySuspended(
                        CheckProviderVerticalAvailabilityRequestBody(
                                countryCode = customerAddress.countryCode ?: "",
                                postalCode = customerAddress.postalCode ?: "",
                                latitude = customerAddress.latitude ?: 0.0,
                                longitude = customerAddress.longitude ?: 0.0,
                                businessType = businessType
                        )
                )
            }
}
