/*
 * Reloads the customer named by the held JWT, together with the customer's addresses, and saves
 * the customer back, passing along whether the customer's country differs from the session's.
 */
package com.eltetix.ui.authentication.domain.usecase

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.authentication.data.service.JwtTokenStateHolder
import com.eltetix.ui.authentication.domain.repository.AddressRepository
import com.eltetix.ui.authentication.domain.repository.CustomerRepository

class UpdateCurrentCustomerAddressIfChangedUseCase(
    private val customerRepository: CustomerRepository,
    private val addressRepository: AddressRepository,
    private val userSession: UserSession
) {

    suspend operator fun invoke(): Either<Throwable, Customer> {

        // Fails early with an IllegalStateException when no token payload is held, before any
        // repository call is made.
        val tokenPayload = when (val payload = JwtTokenStateHolder.getTokenPayload()
            .toEither { IllegalStateException("No token is being holded") }) {
            is Either.Right -> payload.b
            is Either.Left -> return Either.left(payload.a)
        }

        val customer = when (val found = customerRepository.findCustomerById(tokenPayload.id)) {
            is Either.Right -> found.b
            is Either.Left -> return Either.left(found.a)
        }

        // The fetched addresses replace the customer's address list. Any failure here aborts the
        // method, so nothing is updated.
        customer.addresses = when (val addresses = addressRepository.getAddressesOfCustomer(customer.id)) {
            is Either.Right -> addresses.b.toMutableList()
            is Either.Left -> return Either.left(addresses.a)
        }

        // The update runs even when the country is unchanged; the flag only tells the repository
        // whether the customer and session country codes differ.
        return hasCustomerCountryChanged(customer)
            .let {
                customerRepository.updateCustomer(customer, it)
            }
    }

    private fun hasCustomerCountryChanged(customer: Customer): Boolean {
        // This compares the country codes by value.
        return customer.countryCode != userSession.countryCode
    }
}
