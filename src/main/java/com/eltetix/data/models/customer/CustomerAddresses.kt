/*
 * Picks and marks the customer's pickup, delivery and billing addresses by reading the customer's
 * shared address list and the session's country code. The setters replace the list. The getters
 * search it in priority order and flag whatever address they return, so calling a getter also
 * changes the stored addresses.
 */
package com.eltetix.data.models.customer

import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.session.UserSession

class CustomerAddresses(
    val customer: Customer,
    private val userSession: UserSession
){

    fun setDefaultPickupAddress(address: Address) {
        // Addresses already flagged for pickup are dropped from the list, not unflagged, so the
        // new address becomes the only pickup entry; for example, [A(pickup), B] with new C ends
        // as [B, C].
        customer.addresses = customer.addresses?.filter { it.defaultPickup != true }?.toMutableList()
        address.defaultPickup = true
        address.defaultBilling = true // the pickup address is also the default billing address
        // When the list was null the filter above also gave null, so the list starts empty before
        // the address is appended.
        if (customer.addresses == null)
            customer.addresses = mutableListOf()
        customer.addresses = customer.addresses?.plus(address)
    }

    /**
     * Works like the pickup setter, but only the delivery flag is set on the new address.
     */
    fun setDefaultDeliveryAddress(address: Address) {
        customer.addresses = customer.addresses?.filter { it.defaultDelivery != true }?.toMutableList()
        address.defaultDelivery = true
        if (customer.addresses == null)
            customer.addresses = mutableListOf()
        customer.addresses = customer.addresses?.plus(address)
    }

    fun getPickupAddress(): Address? {
        // Tries the general default, then the pickup default, then any address. Each tier needs
        // the session country and both coordinates; if none match, the result is null.
        var address = customer.addresses?.firstOrNull {
            it.default && it.countryCode == userSession.countryCode &&
                it.latitude != null && it.longitude != null
        } // search for default address
        if (address == null) {
            address = customer.addresses?.firstOrNull {
                it.defaultPickup == true && it.countryCode == userSession.countryCode &&
                        it.latitude != null && it.longitude != null
            } // search for default pickup address
        }
        if (address == null) {
            // get the first address in the session country with coordinates
            address = customer.addresses?.firstOrNull {
                it.countryCode == userSession.countryCode &&
                            it.latitude != null && it.longitude != null
            }
        }
        // Whichever tier matched is promoted, so later calls find it in the first tier.
        address?.defaultPickup = true
        address?.default = true
        return address
    }

    fun getDeliveryAddress(): Address? {
        var address = customer.addresses?.firstOrNull {
            it.defaultDelivery == true && it.countryCode == userSession.countryCode &&
                    it.latitude != null && it.longitude != null
        } // search for default address
        if (address == null) {
            // get the first address in the session country with coordinates
            address = customer.addresses?.firstOrNull {
                it.countryCode == userSession.countryCode &&
                        it.latitude != null && it.longitude != null
            }
        }
        address?.defaultDelivery = true
        return address
    }
    fun getBillingAddress(): Address? {
        var address = customer.addresses?.firstOrNull  {
            it.defaultBilling == true && it.countryCode == userSession.countryCode &&
                    it.latitude != null && it.longitude != null
        }
        if (address == null) {
            // get the first address with coordinates
            address = customer.addresses?.firstOrNull {
                it.latitude != null && it.longitude != null
            }
        }
        address?.defaultBilling = true
        return address
    }


}
