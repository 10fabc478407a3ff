/*
 * Geocodes a place name into up to maxResult Android Address candidates through the injected
 * Geocoder, which blocks the calling thread because invoke is not suspending, and turns any thrown
 * exception into Either.Left.
 */
package com.melnemex.core.data.usecase

import android.location.Address
import android.location.Geocoder
import arrow.core.Either
import com.melnemex.core.domain.usecase.GetLatLngFromLocationNameUseCase
import javax.inject.Inject

class GetLatLngFromLocationNameUseCaseImpl @Inject constructor(
    val geocoder: Geocoder
) : GetLatLngFromLocationNameUseCase {

    override operator fun invoke(locationName: String, maxResult: Int): Either<Exception, List<Address>> {
        return try {
            Either.Right(geocoder.getFromLocationName(locationName, maxResult))
        } catch (e: Exception) {
            Either.Left(e)
        }
    }
}
