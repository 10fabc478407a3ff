/*
 * Wraps the address API call in an Either, so a thrown failure comes back as a Left value instead
 * of escaping the caller.
 */
package com.eltetix.ui.authentication.data.datasource

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.ui.authentication.data.network.AddressApiService

class AddressNetworkDatasource(
    private val apiService: AddressApiService
) {

    suspend fun getAddressesForCustomer(
        customerId: String,
        countryCode: String
    ): Either<Throwable, List<Address>> {
        // A missing embedded section or address list becomes an empty list rather than an error.
        return Either.catch {
            apiService.getAddresses(customerId, countryCode)
        }.map { addressesDTO ->
            addressesDTO.embedded?.addresses ?: emptyList()
        }
    }

}
