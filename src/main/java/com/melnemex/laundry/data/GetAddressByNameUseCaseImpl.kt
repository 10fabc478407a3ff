package com.melnemex.laundry.data

import android.location.Address

import arrow.core.Either

import com.melnemex.core.data.repository.GeolocationNetworkDatasource
import com.melnemex.laundry.domain.usecase.GetAddressByNameUseCase

import javax.inject.Inject

class GetAddressByNameUseCaseImpl @Inject constructor(
    private val geolocationNetworkDatasource: GeolocationNetworkDatasource
) : GetAddressByNameUseCase {

    /**
     * Returns the datasource result unchanged; a right holding a null address is passed on as is,
     * not turned into an error.
     */
    override suspend operator fun invoke(addressName: String): Either<Throwable, Address?> =
        geolocationNetworkDatasource.getAddressByNameSuspended(addressName)
}
