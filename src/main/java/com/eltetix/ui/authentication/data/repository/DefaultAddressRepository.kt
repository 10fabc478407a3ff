/*
 * Fetches a customer's addresses from the network datasource and adds the session's country code,
 * so callers pass only the customer id.
 */
package com.eltetix.ui.authentication.data.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.eltetix.ui.authentication.data.datasource.AddressNetworkDatasource
import com.eltetix.ui.authentication.domain.repository.AddressRepository

class DefaultAddressRepository(
    private val networkDatasource: AddressNetworkDatasource,
) : AddressRepository {

    override suspend fun getAddressesOfCustomer(customerId: String): Either<Throwable, List<Address>> {
        // The country code is read from SessionPrefs on each call, not fixed when the repository
        // is built.
        return networkDatasource.getAddressesForCustomer(customerId, SessionPrefs.countryCode)
    }
}
