/*
 * Contract for checking laundry service at a coordinate, given its country and postal code.
 * Results arrive as a Flow of Either values, with failures on the Left.
 */
package com.melnemex.laundry.domain.usecase

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailable
import kotlinx.coroutines.flow.Flow

interface GetAddressWithLaundryServiceUseCase {
    suspend operator fun invoke(
        latitude: Double,
        longitude: Double,
        countryCode: String,
        postalCode: String
    ): Flow<Either<Throwable, ProviderAssignmentAvailable>>
}
