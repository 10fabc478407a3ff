/*
 * Resolves a place name to an Android Address through the geolocation datasource, passing
 * datasource failures through and turning a successful but empty lookup into a
 * NoSuchElementException Left that carries the searched name, so callers always get either an
 * error or a non-null Address.
 */
package com.melnemex.laundry.data

import android.location.Address

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right

import com.melnemex.core.data.repository.GeolocationNetworkDatasource
import com.melnemex.laundry.domain.usecase.GetAddressByNameUseCase

import javax.inject.Inject

class GetAddressByNameUseCaseImpl @Inject constructor(
    private val geolocationNetworkDatasource: GeolocationNetworkDatasource
) : GetAddressByNameUseCase {

    /**
     * Returns the datasource result; a name that resolves to no address is a Left.
     */
    override suspend operator fun invoke(addressName: String): Either<Throwable, Address> =
        geolocationNetworkDatasource.getAddressByNameSuspended(addressName)
            .flatMap { it?.right() ?: NoSuchElementException(addressName).left() }
}
