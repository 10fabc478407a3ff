/*
 * Saves a customer through customerService.updateCustomer in two styles. saveCustomer returns
 * LiveData that starts as loading and later becomes success or error. saveCustomerVM hands the
 * saved customer or the error to a plain callback instead.
 */
package com.eltetix.data.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.network.api.ApiCallback2
import com.eltetix.data.network.Resource
import com.eltetix.data.network.remote.CustomerService
import javax.inject.Inject

class CustomerRepository @Inject constructor(val customerService: CustomerService,
                                             val exceptionMessageHelper: ExceptionMessageHelper) {

    fun saveCustomer(customer: Customer): LiveData<Resource<Customer>> {
        val event: MutableLiveData<Resource<Customer>> = MutableLiveData()
        // LiveData's value setter must run on the main thread, so saveCustomer must be called from
        // it; observers first see loading carrying the unsaved customer.
        event.value = Resource.loading(customer)

        customerService.updateCustomer(customer.id, customer)
            .enqueue(object : ApiCallback2<Customer>() {
                override fun onSuccess(cus: Customer?) {
                    if (cus != null) {
                        event.value = Resource.success(cus)
                    } else {
                        // A successful call with no body is still reported as an error, and it
                        // carries the customer that was sent so observers keep their data.
                        event.value = Resource.error("Cannot save customer by unknown reason", customer)
                    }
                }

                override fun onError(error: Error) {
                    // The message comes from exceptionMessageHelper parsing the API error.
                    event.value = Resource.error(exceptionMessageHelper.parseErrorFromApiResponseError(error), customer)
                }
            })
        // Returned before the request completes, so callers must observe it for the outcome.
        return event
    }

    fun saveCustomerVM(customer: Customer, callback: (customer: Customer?, error: ApiCallback2.Error?) -> Unit) {
        return customerService.updateCustomer(customer.id, customer)
            .enqueue(object : ApiCallback2<Customer>() {
                override fun onSuccess(cus: Customer?) {
                    if (cus != null) {
                        callback(cus, null)
                    } else {
                        // An empty success yields (null, null), so callers must handle both
                        // arguments being null.
                        callback(null, null)
                    }
                }

                override fun onError(error: Error) {
                    callback(null, error)
                }
            })
    }
}
