/*
 * Wraps CustomerService address calls for the signed-in customer, taken from SessionPrefs, and
 * reports results through completion lambdas or LiveData holding Resource values. LiveData methods
 * emit loading first, then success or error when the enqueued call finishes. getCustomerAddresses
 * and both getDefaultAddress variants issue the same getAddresses request with the user id and
 * country code, and each call starts its own request.
 */
package com.melnemex.core.data.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.network.Resource
import com.melnemex.core.domain.repository.AddressRepository
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.network.dto.AddressResponse
import com.melnemex.core.network.services.CustomerService
import com.melnemex.core.session.data.prefs.SessionPrefs
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 *
 * A repository for interacting with the application's address calls.
 */
class DefaultAddressRepository @Inject constructor(
    private val customerService: CustomerService,
    private val exceptionMessageHelper: ExceptionMessageHelper
) : AddressRepository {

    /**
     * Creates an address. Does nothing if the address already has an id.
     *
     * @param customerId the customer id
     * @param address  the new `Address`
     * @param completionCallback a null `Address` if creation failed,
     *                               the `Address` with its new id otherwise
     */
    override fun createAddress(customerId: String, address: Address, completionCallback: (Address?) -> Unit) {
        // An address that already has an id makes no request, and completionCallback is never
        // invoked, so callers waiting on it get no answer.
        if(address.id == null) {
            customerService.createAddress(customerId, address).enqueue( object: Callback<Address> {
                override fun onFailure(call: Call<Address>?, t: Throwable?) {
                    completionCallback(null)
                }
                override fun onResponse(call: Call<Address>?, response: Response<Address>?) {
                    // A null body, as Retrofit gives for non-2xx responses, yields null; otherwise
                    // the server id is written into the caller's own address object and that same
                    // instance is returned.
                    completionCallback(response?.body()?.let { address.apply { id = it.id }} ?: null)
                }
            })
        }
    }

    /**
     * The session user id is used and the result is dropped, so a failed or skipped creation goes
     * unreported.
     */
    override fun saveAddress(address: Address) = createAddress(SessionPrefs.getUserId(), address) {}

    /**
     * Updates an address.
     *
     * @param address the updated `Address`
     * @param completionCallback true if the update succeeded,
     *                               false otherwise or if the address has no id
     */
    override fun updateAddress(customerId: String, address: Address, completionCallback: (Boolean) -> Unit) {
        // With no id the callback gets false at once, synchronously, and no request is sent.
        address.id?.let {
            customerService.updateAddress(customerId, it,address).enqueue( object: Callback<Address> {
                override fun onFailure(call: Call<Address>?, t: Throwable?) {
                    completionCallback(false)
                }
                override fun onResponse(call: Call<Address>?, response: Response<Address>?) {
                    // Success means only that a body came back; the returned address is not passed
                    // on or copied into the argument.
                    completionCallback((response?.body() != null))
                }
            })
        } ?: completionCallback(false)

    }


    /**
     * Loads all the `Address`es belonging to the current customer.
     *
     * @return the addresses, or an error if none were returned
     */
    override fun getCustomerAddresses(): LiveData<Resource<List<Address>>> {
        val data = MutableLiveData<Resource<List<Address>>>()
        // Observers see loading before the request finishes, because the value is set before
        // enqueue.
        data.value = Resource.loading(null)
        customerService.getAddresses(SessionPrefs.getUserId(), SessionPrefs.getCountryCode()).enqueue( object : ApiCallback2<AddressResponse>() {
            override fun onSuccess(addressResponse: AddressResponse?) {
                // An empty address list still counts as success; only a missing response, embedded
                // section or list yields the default error message.
                addressResponse?.embedded?.addresses?.let {
                    data.value = Resource.success(it)
                } ?: run { data.value = Resource.error(exceptionMessageHelper.defaultErrorMessage, null) }
            }
            override fun onError(error: ApiCallback2.Error) {
                // API errors are turned into a message by exceptionMessageHelper, while failures
                // in the data itself use its default message.
                data.value = Resource.error(exceptionMessageHelper.parseErrorFromApiResponseError(error), null)
            }
        })

        return data
    }

    /**
     * Finds the current customer's default `Address`, falling back to the default pickup address.
     */
    override fun getDefaultAddress(): LiveData<Resource<Address>> {
        val data = MutableLiveData<Resource<Address>>()
        data.value = Resource.loading(null)
        customerService.getAddresses(SessionPrefs.getUserId(), SessionPrefs.getCountryCode()).enqueue( object : ApiCallback2<AddressResponse>() {
            override fun onSuccess(addressResponse: AddressResponse?) {
                // An address flagged default wins over the default pickup; if neither exists the
                // result is success holding null, not an error.
                val defaultAddress = addressResponse?.embedded?.addresses?.firstOrNull { it.getDefault() } ?: null
                // getDefaultPickup is compared with true, so a null flag counts as not a pickup
                // default.
                val defaultPickup = addressResponse?.embedded?.addresses?.firstOrNull { it.getDefaultPickup() == true } ?: null
                data.value = Resource.success(defaultAddress ?: defaultPickup)
            }
            override fun onError(error: ApiCallback2.Error) {
                data.value = Resource.error(exceptionMessageHelper.parseErrorFromApiResponseError(error), null)
            }
        })

        return data
    }

    /**
     * Same selection as the LiveData version, but an API error also gives null, so callers cannot
     * tell a failure from having no default.
     */
    override fun getDefaultAddress(completionCallback: (Address?) -> Unit) {
        customerService.getAddresses(SessionPrefs.getUserId(), SessionPrefs.getCountryCode()).enqueue( object : ApiCallback2<AddressResponse>() {
            override fun onSuccess(addressResponse: AddressResponse?) {
                val defaultAddress = addressResponse?.embedded?.addresses?.firstOrNull { it.getDefault() } ?: null
                val defaultPickup = addressResponse?.embedded?.addresses?.firstOrNull { it.getDefaultPickup() == true } ?: null
                completionCallback(defaultAddress ?: defaultPickup)
            }
            override fun onError(error: ApiCallback2.Error) {
                completionCallback(null)
            }
        })
    }

    override fun setDefaultAddress(addressId: String, completionCallback: (Boolean) -> Unit) {
        // Only the split between onSuccess and onError in ApiCallback2 decides the Boolean; the
        // empty body is ignored.
        customerService.setDefaultAddress(SessionPrefs.getUserId(), addressId).enqueue( object : ApiCallback2<Void?>() {
            override fun onSuccess(response: Void?) {
                completionCallback(true)
            }
            override fun onError(error: ApiCallback2.Error) { completionCallback(false) }
        })
    }

    /**
     * Reports true or false the same way as setDefaultAddress; deleting does not clear or update
     * any address held elsewhere.
     */
    override fun deleteAddress(addressId: String, completionCallback: (Boolean) -> Unit) {
        customerService.deleteAddress(SessionPrefs.getUserId(), addressId).enqueue( object : ApiCallback2<Void?>() {
            override fun onSuccess(response: Void?) {
                completionCallback(true)
            }
            override fun onError(error: ApiCallback2.Error) { completionCallback(false) }
        })
    }
}
