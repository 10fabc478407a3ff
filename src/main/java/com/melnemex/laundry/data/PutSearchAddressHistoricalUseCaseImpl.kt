package com.melnemex.laundry.data

import arrow.core.Either
import com.melnemex.laundry.domain.model.SearchAddressModel
import com.melnemex.laundry.domain.repository.AddressLaundryRepository
import com.melnemex.laundry.domain.usecase.PutSearchAddressHistoricalUseCase

class PutSearchAddressHistoricalUseCaseImpl(private val repository: AddressLaundryRepository):
    PutSearchAddressHistoricalUseCase {
    override suspend fun invoke(searchAddressModel: SearchAddressModel): Either<Throwable, Boolean> {
        // The id is the current time in milliseconds. Two saves within the same millisecond get
        // the same id.
        return repository.putSuggestedAddressSelected(
            id = System.currentTimeMillis(),
            searchAddressModel = searchAddressModel
        )
    }
}
