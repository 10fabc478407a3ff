/*
 * Saves a customer through the service's update call and returns either the customer it sends back
 * or the thrown error.
 */
package com.melnemex.core.data.datasource.customer

import arrow.core.Either
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.network.services.CustomerService

class CustomerRemoteDatasource(
    private val service: CustomerService,
) {

    suspend fun saveCustomer(customer: Customer): Either<Throwable, Customer> =
        Either.catch {
            // The customer's own id picks which record is updated.
            service.updateCustomer(
                customerId = customer.id,
                customer = customer,
            )
        }
}
