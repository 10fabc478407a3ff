/*
 * Declares customer lookup, creation and update, each suspending and returning an Either with a
 * Throwable on failure. Creation takes the sign-up data together with the chosen phone
 * verification method, a locale tag and a country code, and yields the resulting Customer.
 */
package com.eltetix.ui.authentication.domain.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.eltetix.ui.authentication.domain.model.NewUserInfo
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod

interface CustomerRepository {
    suspend fun findCustomerById(customerId: String): Either<Throwable, Customer>
    suspend fun createNewCustomer(
        newUserInfo: NewUserInfo,
        phoneVerificationMethod: PhoneVerificationMethod,
        localeTag: LocaleTag,
        countryCode: String
    ): Either<Throwable, Customer>

    suspend fun updateCustomer(
        customer: Customer,
        updateRemote: Boolean
    ): Either<Throwable, Customer>
}
