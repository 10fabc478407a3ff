/*
 * Fetches the saved address search history by forwarding the requested list size to the
 * repository's getSuggestedAddressSelected and returning its flow of SearchAddressModel lists as
 * is.
 */
package com.melnemex.laundry.data

import com.melnemex.laundry.domain.model.SearchAddressModel
import com.melnemex.laundry.domain.repository.AddressLaundryRepository
import com.melnemex.laundry.domain.usecase.GetSearchAddressHistoricalUseCase
import kotlinx.coroutines.flow.Flow

class GetSearchAddressHistoricalUseCaseImpl(private val repository: AddressLaundryRepository):
    GetSearchAddressHistoricalUseCase {
    override suspend fun invoke(sizeList: Int): Flow<List<SearchAddressModel>> {
        return repository.getSuggestedAddressSelected(
            sizeList = sizeList
        )
    }
}
