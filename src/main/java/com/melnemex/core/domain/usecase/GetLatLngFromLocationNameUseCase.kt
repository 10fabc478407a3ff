/*
 * Synchronous lookup of Android Addresses for a place name, with a result limit, failing with an
 * Exception.
 */
package com.melnemex.core.domain.usecase

import android.location.Address
import arrow.core.Either

interface GetLatLngFromLocationNameUseCase {

    operator fun invoke(locationName: String, maxResult: Int): Either<Exception, List<Address>>
}
