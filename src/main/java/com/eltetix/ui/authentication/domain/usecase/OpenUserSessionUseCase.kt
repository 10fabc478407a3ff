package com.eltetix.ui.authentication.domain.usecase

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Customer
import com.eltetix.managers.AccountManager
import com.eltetix.ui.authentication.domain.repository.CustomerRepository

class OpenUserSessionUseCase(
    private val customerRepository: CustomerRepository,
) {
    suspend operator fun invoke(
        customer: Customer,
    ): Either<Throwable, Customer> {
        // Saved before the session is forced open, so a failure while saving leaves the session
        // unopened and comes back to the caller as Left.
        return customerRepository.updateCustomer(customer, false).map {
            AccountManager.forceSessionOpened()
            it
        }
    }
}
