/*
 * Contract for reading the address search history as a Flow of SearchAddressModel lists, given a
 * size argument.
 */
package com.melnemex.laundry.domain.usecase

import com.melnemex.laundry.domain.model.SearchAddressModel
import kotlinx.coroutines.flow.Flow

interface GetSearchAddressHistoricalUseCase {
    suspend operator fun invoke(
        sizeList: Int
    ): Flow<List<SearchAddressModel>>
}
