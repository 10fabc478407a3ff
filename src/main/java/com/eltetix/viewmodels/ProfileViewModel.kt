/*
 * Backs the profile screen by mirroring the customer held by AccountManager into LiveData, saving
 * edits through the customer repository, and fetching or requesting upload details for the
 * customer's image. Edits are written onto the object returned by AccountManager.customer before
 * the save request goes out. status switches to LOADING before work and back to LOADED afterwards.
 * Failures are published on errors as ERRORCALLPROFILE carrying the message. The repositories come
 * in through the constructor, while the profile datasource and context container are pulled from
 * Koin.
 */
package com.eltetix.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.track
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.repository.AddressRepository
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.generic.framework.extension.isFilled
import com.melnemex.generic.util.KLog
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.io.responses.CustomerImageResponse
import com.eltetix.data.network.remote.CustomerService
import com.eltetix.data.repositories.CustomerRepository
import com.eltetix.managers.AccountManager
import com.eltetix.ui.authentication.data.datasource.ProfileNetworkDatasource
import com.eltetix.zzz.framework.util.ContextContainer

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject

class ProfileViewModel @Inject constructor(
    private val customerRepository: CustomerRepository,
    private val addressRepository: AddressRepository
) : ViewModel(), KoinComponent {

    enum class STATUSVIEWMODEL {
        LOADING, LOADED
    }

    /**
     * Enum entries are singletons, so this mutable text is shared by every holder of
     * ERRORCALLPROFILE, and each failure overwrites the previous message.
     */
    enum class ERRORVIEWMODEL(var error: String) {
        ERRORCALLPROFILE("");

    }

    /**
     * Koin's inject is lazy, so the datasource is resolved on first access rather than at
     * construction.
     */
    val profileNetworkDatasource: ProfileNetworkDatasource by inject()

    // Expose Immutable LiveData objects
    private val mutableCustomer = MutableLiveData<Customer>()
    val customer: LiveData<Customer> = mutableCustomer

    private val mutableAddress = MutableLiveData<Address?>()
    val address: LiveData<Address?> = mutableAddress

    private val mutableStatus = MutableLiveData<STATUSVIEWMODEL>()
    val status: LiveData<STATUSVIEWMODEL> = mutableStatus

    private val mutableErrors = MutableLiveData<ERRORVIEWMODEL>()
    val errors: LiveData<ERRORVIEWMODEL> = mutableErrors

    private val mutableCustomerModified = MutableLiveData<Boolean>()
    val customerModified: LiveData<Boolean> = mutableCustomerModified

    /**
     * Seeds customer at construction so observers get a value before getCostumer is called;
     * customerModified stays false until a save succeeds.
     */
    init {
        mutableCustomer.value = AccountManager.customer
        mutableCustomerModified.value = false
    }

    /**
     * The address arrives through the repository callback and may be null, which is published
     * unchanged.
     */
    fun getDefaultAddress() {
        addressRepository.getDefaultAddress { newAddress ->
            mutableAddress.value = newAddress
        }
    }

    /**
     * Also pushes the current customer to observers, setting LOADING and then LOADED within the
     * same synchronous call.
     */
    fun getCostumer(): Customer {
        mutableStatus.value = STATUSVIEWMODEL.LOADING
        val currentCustomer = AccountManager.customer
        mutableCustomer.value = currentCustomer
        mutableStatus.value = STATUSVIEWMODEL.LOADED
        return currentCustomer
    }

    /**
     * A null argument leaves the matching field untouched, so callers pass only what changed.
     */
    fun saveCustomer(userName: String?, lastName: String?, phone: String?) {
        mutableStatus.value = STATUSVIEWMODEL.LOADING
        val customer = AccountManager.customer
        if (userName != null) {
            customer.name = userName
        }
        if (lastName != null) {
            customer.lastName = lastName
        }
        if (phone != null) {
            customer.phoneNumber = phone
            // A phone-only save is treated as the checkout phone step, e.g. saveCustomer(null,
            // null, "123") tracks CUSTOMER_ADD_PHONE_CHECKOUT before the request.
            if (userName == null && lastName == null) {
                track(AnalyticEvent.EVENT_ID.CUSTOMER_ADD_PHONE_CHECKOUT)
            }
        }
        customerRepository.saveCustomerVM(customer) { customerResult, errorResult ->
            if (customerResult != null) {
                mutableCustomer.value = customerResult
                mutableCustomerModified.value = true
                // Persists the customer returned by the server, not the locally edited one, using
                // the context from the Koin ContextContainer.
                AccountManager.saveCustomer(customerResult, inject<ContextContainer>().value.context)
            } else {
                val error = ERRORVIEWMODEL.ERRORCALLPROFILE
                if (errorResult != null) {
                    error.error = errorResult.message
                } else {
                    // Clears the message so a missing error object does not leave text from an
                    // earlier failure on the shared enum entry.
                    error.error = ""
                }
                mutableErrors.value = error
                // Matches the tracking above: only phone-only saves report the checkout error
                // event.
                if (userName == null && lastName == null) {
                    track(AnalyticEvent.EVENT_ID.CUSTOMER_ADD_PHONE_CHECKOUT_ERROR)
                }
            }
            // Reached on both branches, so status returns to LOADED whether the save worked or
            // not.
            mutableStatus.value = STATUSVIEWMODEL.LOADED
        }
    }

    /**
     * Goes through getCostumer, so it also republishes customer and toggles status.
     */
    fun doesTheCustomerHaveAPhone(): Boolean {
        return getCostumer().phoneNumber.isFilled()
    }

    /**
     * Runs in viewModelScope, so the request is cancelled when the view model is cleared; the
     * callback fires only when orNull yields a non-null value.
     */
    fun loadUserImage(callback: (String) -> Unit) {
        viewModelScope.launch {
            val customerId = AccountManager.customer.id
            val result = profileNetworkDatasource.getImage(customerId).orNull()
            result?.let {
                callback(it)
            }
        }
    }

    /**
     * The callback gets both fields as null if the body is empty and is not invoked on error.
     */
    fun uploadUserImage(callback: (uploadUrl: String?, uploadFileName: String?) -> Unit) {
        ApiService.getService(CustomerService::class.java).image(AccountManager.customer.id)
                .enqueue(object : ApiCallback2<CustomerImageResponse>() {
                    override fun onSuccess(data: CustomerImageResponse?) {
                        callback(data?.uploadUrl, data?.uploadFileName)
                    }

                    override fun onError(error: ApiCallback2.Error) {
                    }
                })
    }

    /**
     * The outcome is only printed to standard output; nothing is published to observers.
     */
    fun refreshUserImage() {
        ApiService.getService(CustomerService::class.java).imageRefresh(AccountManager.customer.id)
                .enqueue(object : ApiCallback2<Void>() {
                    override fun onSuccess(data: Void?) {
                        println(data)
                    }

                    override fun onError(error: ApiCallback2.Error) {
                        println(error)
                    }
                })
    }

    /**
     * The save result is only logged, and neither customer nor status is updated here.
     */
    fun updateCustomerLocale(locale: String) {
        val customer = AccountManager.customer
        customer.run {
            this.locale = locale

            customerRepository.saveCustomerVM(this) { customerResult, errorResult ->
                if (customerResult != null) {
                    KLog.d("Customer locale update success")
                } else {
                    KLog.d("Customer locale update failed")
                }
            }
        }
    }

    /**
     * Unlike saveCustomer, the caller's listener receives the raw repository result, and no
     * LiveData update or AccountManager persistence happens here.
     */
    fun updateCustomerPhoneNumber(phoneNumber: String, listener: (result: Customer?, error: ApiCallback2.Error?) -> Unit) {
        val customer = AccountManager.customer
        customer.phoneNumber = phoneNumber
        customerRepository.saveCustomerVM(customer, listener)
    }
}
