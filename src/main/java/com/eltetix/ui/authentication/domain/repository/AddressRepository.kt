/*
 * Declares loading a customer's address list, returning failures as the Either's left value
 * instead of throwing.
 */
package com.eltetix.ui.authentication.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Address

interface AddressRepository {
    suspend fun getAddressesOfCustomer(customerId: String): Either<Throwable, List<Address>>
}
