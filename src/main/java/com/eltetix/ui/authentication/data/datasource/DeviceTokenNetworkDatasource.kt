/*
 * Registers and unregisters push device tokens with the backend in two styles. The legacy calls
 * address the customer by id, and the newer calls send only the token. Each call is wrapped in
 * Either.catch, so failures come back as Left rather than as thrown exceptions. Every request
 * object built here fixes the channel to "ANDROID".
 */
package com.eltetix.ui.authentication.data.datasource

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Customer
import com.eltetix.ui.authentication.data.dto.request.RegisterDeviceTokenLegacyRequest
import com.eltetix.ui.authentication.data.dto.request.RegisterDeviceTokenRequest
import com.eltetix.ui.authentication.data.network.DeviceTokenApiService

class DeviceTokenNetworkDatasource(private val apiService: DeviceTokenApiService) {

    /**
     * The legacy register call puts the customer's id alongside a request holding the token and
     * channel, and returns the server's string map on success.
     */
    suspend fun registerTokenLegacy(
        deviceToken: String,
        customer: Customer
    ): Either<Throwable, HashMap<String, String>> {
        return Either.catch {
            apiService.registerDeviceTokenLegacy(
                customer.id,
                RegisterDeviceTokenLegacyRequest(
                    deviceToken,
                    "ANDROID"
                )
            )
        }
    }

    /**
     * Unlike the legacy form, this call takes no customer, so the request body carries only the
     * token and channel.
     */
    suspend fun registerToken(
        deviceToken: String,
    ): Either<Throwable, HashMap<String, String>> {
        return Either.catch {
            val registerDeviceToken = RegisterDeviceTokenRequest(
                pushPlatformToken = deviceToken,
                channel = "ANDROID"
            )
            apiService.registerDeviceToken(registerDeviceToken)
        }
    }

    suspend fun unregisterTokenLegacy(
        deviceToken: String,
        customer: Customer
    ): Either<Throwable, Unit> {
        return Either.catch {
            // The legacy unregister passes the raw token directly rather than wrapping it in a
            // request object.
            apiService.unregisterDeviceTokenLegacy(
                customer.id,
                deviceToken
            )
        }
    }

    suspend fun unregisterToken(
        deviceToken: String,
    ): Either<Throwable, Unit> {
        return Either.catch {
            // Unregistering reuses the registration request type with the same fields, so both
            // calls identify the token in the same way.
            val unregisterDeviceToken = RegisterDeviceTokenRequest(
                pushPlatformToken = deviceToken,
                channel = "ANDROID"
            )
            apiService.unregisterDeviceToken(unregisterDeviceToken)
        }
    }
}
