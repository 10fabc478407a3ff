package com.eltetix.ui.authentication.domain.usecase

import com.melnemex.core.domain.model.misc.customer.Customer
import com.eltetix.managers.AccountManager
import com.eltetix.ui.authentication.domain.repository.CustomerRepository

class OpenUserSessionUseCase(
    private val customerRepository: CustomerRepository,
) {
    suspend operator fun invoke(
        customer: Customer,
    ) {
        // Saved before the session is forced open, so a throw while saving leaves the session
        // unopened.
        customerRepository.updateCustomer(customer, false)
        AccountManager.forceSessionOpened()
    }
}
