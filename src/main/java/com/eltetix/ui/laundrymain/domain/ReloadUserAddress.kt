/*
 * Reloads the session customer's addresses, picks one to treat as the default, pushes it to
 * UpdateDefaultUserAddressHub, and returns that Address or an Errors case. Each step runs only if
 * the previous one succeeded, so the first failure ends the chain.
 */
package com.eltetix.ui.laundrymain.domain

import arrow.core.Either
import arrow.core.flatMap
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.authentication.domain.repository.AddressRepository

class ReloadUserAddress(
    private val userSession: UserSession,
    private val addressRepository: AddressRepository,
    private val updateDefaultUserAddressHub: UpdateDefaultUserAddressHub
) {
    /**
     * An address flagged default wins; otherwise the first with defaultPickup == true is used, so
     * [A(pickup), B(default)] yields B. An empty list or no match gives NoSuitableAddressFound.
     */
    suspend operator fun invoke() = userSession.customer.toEither { Errors.NoCustomerConfigured }
        .flatMap { customer ->
            addressRepository.getAddressesOfCustomer(customer.id)
                .map { addresses -> addresses.firstOrNull { it.default } ?: addresses.firstOrNull { it.defaultPickup == true } }
                .mapLeft { Errors.ErrorGettingAddresses }
        }
        .flatMap { address ->
            address?.let { Either.Right(it) } ?: Either.Left(Errors.NoSuitableAddressFound)
        }
        .flatMap { address ->
            Either.catch { updateDefaultUserAddressHub(address) }
                .bimap(
                    { Errors.ErrorUpdatingAddress },
                    { address }
                )
        }

    /**
     * Singleton Throwables with fixed messages, so the underlying cause of a failure is not kept.
     */
    sealed class Errors(override val message: String) : Throwable() {
        object NoCustomerConfigured : Errors("No customer configured")
        object ErrorGettingAddresses : Errors("Error while retrieving backend addresses")
        object NoSuitableAddressFound : Errors("No default address found")
        object ErrorUpdatingAddress : Errors("Error updating user address")
    }
}
