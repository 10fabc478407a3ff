/*
 * Resolves a latitude and longitude pair into an Android Address by delegating to the geolocation
 * network data source. The Either it returns, with an Exception on the left, passes through
 * untouched.
 */
package com.melnemex.core.data.usecase

import android.location.Address
import arrow.core.Either
import com.melnemex.core.data.repository.GeolocationNetworkDatasource
import com.melnemex.core.domain.usecase.GetAddressByLatLngUseCase
import javax.inject.Inject

class GetAddressByLatLngUseCaseImpl @Inject constructor(
    val geolocationNetworkDatasource: GeolocationNetworkDatasource
) : GetAddressByLatLngUseCase {

    override suspend operator fun invoke(latitude: Double, longitude: Double): Either<Exception, Address> {
        return geolocationNetworkDatasource.getAddressByLatitudeLongitude(latitude, longitude)
    }
}
