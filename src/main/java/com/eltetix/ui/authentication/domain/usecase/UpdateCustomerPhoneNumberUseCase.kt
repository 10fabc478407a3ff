/*
 * Sets a customer's full phone number and verification method, then saves the customer through the
 * repository.
 */
package com.eltetix.ui.authentication.domain.usecase

import arrow.core.Either
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.domain.model.misc.customer.Customer
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.domain.repository.CustomerRepository

class UpdateCustomerPhoneNumberUseCase(private val customerRepository: CustomerRepository) {

    /**
     * The customer passed in is changed in place. The phone number is the country's phonePrefix
     * joined directly to phone, and the method is stored as its toString text.
     */
    suspend operator fun invoke(
        customer: Customer,
        phone: String,
        country: CountryPhonePrefix,
        method: PhoneVerificationMethod
    ): Either<Throwable, Customer> = customer
        .apply { phoneNumber = country.phonePrefix + phone }
        .apply { validationMethod = method.toString() }
        .let { customerRepository.updateCustomer(it, true) }
}
