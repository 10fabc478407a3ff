/*
 * Exposes the laundry-service coverage check as a use case by handing the latitude, longitude,
 * country code and postal code straight to AddressLaundryRepository and returning its flow
 * unchanged.
 */
package com.melnemex.laundry.data

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailable
import com.melnemex.laundry.domain.repository.AddressLaundryRepository
import com.melnemex.laundry.domain.usecase.GetAddressWithLaundryServiceUseCase
import kotlinx.coroutines.flow.Flow

class GetAddressWithLaundryServiceUseCaseImpl(private val repository: AddressLaundryRepository):
    GetAddressWithLaundryServiceUseCase {
    override suspend fun invoke(
        latitude: Double,
        longitude: Double,
        countryCode: String,
        postalCode: String
    ): Flow<Either<Throwable, ProviderAssignmentAvailable>> {
        // The result type carries failures as Either.Left items inside the flow, and nothing here
        // catches, retries or maps them.
        return repository.getAddressWithLaundryService(
            latitude,
            longitude,
            countryCode,
            postalCode
        )
    }
}
