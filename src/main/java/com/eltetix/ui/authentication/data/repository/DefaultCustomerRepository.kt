/*
 * Customer repository that looks up and creates customers over the network and keeps a local copy
 * in step when a customer is updated. Lookups and creation go straight to the network datasource;
 * only updateCustomer touches the local datasource.
 */
package com.eltetix.ui.authentication.data.repository

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.eltetix.ui.authentication.data.datasource.CustomerLocalDatasource
import com.eltetix.ui.authentication.data.datasource.CustomerNetworkDatasource
import com.eltetix.ui.authentication.domain.model.NewUserInfo
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.domain.repository.CustomerRepository

class DefaultCustomerRepository(
    private val networkDatasource: CustomerNetworkDatasource,
    private val localDatasource: CustomerLocalDatasource,
) : CustomerRepository {

    override suspend fun findCustomerById(customerId: String): Either<Throwable, Customer> {
        return networkDatasource.findCustomerById(customerId)
    }

    override suspend fun updateCustomer(customer: Customer, updateRemote: Boolean): Either<Throwable, Customer> {
        // The local copy is always updated; the remote one only on request
        localDatasource.updateCustomer(customer)
        return if (updateRemote) {
            // The result is whatever the network returns; the local update above has already been
            // made by this point.
            networkDatasource.updateCustomer(customer)
        } else {
            // Without a remote call the given customer comes back as success, so callers get the
            // same Either shape in both cases.
            Either.Right(customer)
        }
    }

    override suspend fun createNewCustomer(
        newUserInfo: NewUserInfo,
        phoneValidationMethod: PhoneVerificationMethod,
        localeTag: LocaleTag,
        countryCode: String,
    ): Either<Throwable, Customer> {
        return networkDatasource.createNewCustomer(newUserInfo, phoneValidationMethod, localeTag, countryCode)
    }
}
