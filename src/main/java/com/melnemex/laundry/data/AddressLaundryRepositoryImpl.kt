/*
 * Backs the laundry address flow with two sources: a local DAO that stores and replays search
 * suggestions the user picked, and a provider repository that checks whether a location has
 * laundry service. Picked suggestions are written with a caller-supplied timestamp and later read
 * back as SearchAddressModel lists, so the write and read sides share the DAO's stored rows. Both
 * read methods return cold flows, so no query runs until a collector subscribes.
 */
package com.melnemex.laundry.data

import arrow.core.Either

import com.melnemex.core.data.repository.DefaultProviderRepository
import com.melnemex.core.domain.SearchAddressHistoricalDao
import com.melnemex.core.domain.model.laundry.SearchAddressHistorical
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.newmodel.ProviderAssignmentAvailable
import com.melnemex.laundry.domain.model.SearchAddressModel
import com.melnemex.laundry.domain.repository.AddressLaundryRepository

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class AddressLaundryRepositoryImpl @Inject constructor(
    private val searchAddressHistoricalDao: SearchAddressHistoricalDao,
    internal val defaultProviderRepository: DefaultProviderRepository,
) : AddressLaundryRepository {

    override suspend fun putSuggestedAddressSelected(
        timestamp: Long,
        searchAddressModel: SearchAddressModel,
    ): Either<Throwable, Boolean> {
        searchAddressHistoricalDao.insertAll(
            SearchAddressHistorical(
                timestamp,
                searchAddressModel.id,
                searchAddressModel.title ?: "",
                searchAddressModel.subTitle,
                searchAddressModel.isThoroughfare,
            )
        )
        // Right(true) is returned whenever insertAll returns; an exception thrown by the DAO
        // propagates to the caller instead of becoming a Left.
        return Either.right(true)
    }

    override suspend fun getSuggestedAddressSelected(sizeList: Int): Flow<List<SearchAddressModel>> = flow {
        // Emits a single list holding every stored row in the DAO's order, then completes; the
        // stored timestamp is not carried into the model.
        emit(
            searchAddressHistoricalDao.getSearchAddressHistorical().map {
                SearchAddressModel(
                    it.id,
                    it.title,
                    it.subTitle,
                    it.isThoroughfare,
                )
            }.toList()
        )
    }

    override suspend fun getAddressWithLaundryService(
        latitude: Double,
        longitude: Double,
        countryCode: String,
        postalCode: String,
    ): Flow<Either<Throwable, ProviderAssignmentAvailable>> = flow {
        try {
            emit(
                defaultProviderRepository.getVerticalHubAvailability(
                    address = Address().apply {
                        this.latitude = latitude
                        this.longitude = longitude
                        this.countryCode = countryCode
                        this.postalCode = postalCode
                    }
                )
            )

        } catch (e: Exception) {
            // Any Exception from the lookup is wrapped in a new Throwable with the original as its
            // cause, so collectors receive a Left instead of a failed flow.
            emit(Either.left(Throwable(e)))
        }
    }
}
