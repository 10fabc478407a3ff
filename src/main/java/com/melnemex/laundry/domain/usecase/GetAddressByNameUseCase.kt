/*
 * Contract for turning an address name into an Android Address, with failures returned as Left.
 */
package com.melnemex.laundry.domain.usecase

import android.location.Address
import arrow.core.Either

interface GetAddressByNameUseCase {
    suspend operator fun invoke(
        addressName: String
    ): Either<Throwable, Address>
}
