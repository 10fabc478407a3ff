/*
 * Declares the customer address operations. Reads come back as LiveData wrapping a Resource, and
 * writes report through completion callbacks, either with a nullable Address after creation or
 * with a Boolean after update, delete or set-default. getDefaultAddress is offered both as an
 * observable and in a callback form.
 */
package com.melnemex.core.domain.repository

import androidx.lifecycle.LiveData
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.network.Resource

interface AddressRepository {

    fun getCustomerAddresses(): LiveData<Resource<List<Address>>>

    fun getDefaultAddress(): LiveData<Resource<Address>>

    fun getDefaultAddress(completionCallback: (Address?) -> Unit)

    fun createAddress(customerId: String, address: Address, completionCallback: (Address?) -> Unit)

    /**
     * Stores a new address for the logged customer, with no result reported.
     */
    fun saveAddress(address: Address)

    fun updateAddress(customerId: String, address: Address, completionCallback: (Boolean) -> Unit)

    fun deleteAddress(addressId: String, completionCallback: (Boolean) -> Unit)

    fun setDefaultAddress(addressId: String, completionCallback: (Boolean) -> Unit)
}
