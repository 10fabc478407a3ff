/*
 * Suspending reverse lookup of an Android Address from coordinates, failing with an Exception.
 */
package com.melnemex.core.domain.usecase

import android.location.Address
import arrow.core.Either

interface GetAddressByLatLngUseCase {

    suspend operator fun invoke(latitude: Double, longitude: Double): Either<Exception, Address>
}
