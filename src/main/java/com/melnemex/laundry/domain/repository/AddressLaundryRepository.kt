/*
 * Defines the data source for checking laundry service at a location and for the stored list of
 * selected address suggestions. Failures come back as the Left side of an Either.
 */
package com.melnemex.laundry.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailable
import com.melnemex.laundry.domain.model.SearchAddressModel
import kotlinx.coroutines.flow.Flow

interface AddressLaundryRepository {
    suspend fun getAddressWithLaundryService(
        latitude: Double,
        longitude: Double,
        countryCode: String,
        postalCode: String
    ): Flow<Either<Throwable, ProviderAssignmentAvailable>>

    suspend fun getSuggestedAddressSelected(
        sizeList: Int
    ): Flow<List<SearchAddressModel>>

    /**
     * The caller supplies the timestamp that is stored with the selection.
     */
    suspend fun putSuggestedAddressSelected(
        timestamp: Long,
        searchAddressModel: SearchAddressModel
    ): Either<Throwable, Boolean>
}
