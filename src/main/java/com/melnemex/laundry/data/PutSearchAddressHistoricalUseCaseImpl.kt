package com.melnemex.laundry.data

import arrow.core.Either
import com.melnemex.laundry.domain.model.SearchAddressModel
import com.melnemex.laundry.domain.repository.AddressLaundryRepository
import com.melnemex.laundry.domain.usecase.PutSearchAddressHistoricalUseCase

class PutSearchAddressHistoricalUseCaseImpl(private val repository: AddressLaundryRepository):
    PutSearchAddressHistoricalUseCase {
    override suspend fun invoke(searchAddressModel: SearchAddressModel): Either<Throwable, Boolean> {
        // The timestamp is the current time in milliseconds. Two saves within the same
        // millisecond get the same timestamp.
        return repository.putSuggestedAddressSelected(
            timestamp = System.currentTimeMillis(),
            searchAddressModel = searchAddressModel
        )
    }
}
