/*
 * Declares fetching this device's token and registering or unregistering it for a customer.
 * CloseUserSessionUseCase retrieves the token first and then unregisters it at logout.
 */
package com.eltetix.ui.authentication.domain.service

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Customer

interface DeviceTokenService {
    suspend fun retrieveToken(): Either<Throwable, String>
    suspend fun registerToken(token: String, customer: Customer): Either<Throwable, String>
    suspend fun unregisterToken(token: String, customer: Customer): Either<Throwable, Unit>
}
