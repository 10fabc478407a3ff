/*
 * Fetches a customer's profile image URL and wraps any thrown exception, including a missing URL,
 * in Left.
 */
package com.eltetix.ui.authentication.data.datasource

import arrow.core.Either
import com.eltetix.ui.authentication.data.network.ProfileApiService

class ProfileNetworkDatasource(private val apiService: ProfileApiService) {

    suspend fun getImage(customerId: String): Either<Throwable, String> =
        Either.catch {
            // A null imageUrl throws NullPointerException here, which Either.catch returns as
            // Left.
            apiService.image(customerId).imageUrl!!
        }
}
