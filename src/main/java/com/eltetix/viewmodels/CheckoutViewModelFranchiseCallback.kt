/*
 * Callback that stamps the session's user hub id and the franchise flag onto the selected address,
 * then publishes that address as both the pickup and the delivery address on the checkout model.
 */
package com.eltetix.viewmodels

import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.session.data.prefs.SessionPrefs

class CheckoutViewModelFranchiseCallback(
    private val selectedAddress: Address,
    private val model: CheckoutViewModel) : (String?, String?, Boolean) -> Unit {

    override fun invoke(providerId: String?, providerCode: String?, isFranchise: Boolean) {
        // With no user hub or no hub id, nothing changes; the providerId and providerCode
        // arguments are not read.
        SessionPrefs.getUserHub()?.id?.let {
            val address = selectedAddress

            // The address is changed in place, so both LiveData fields and the caller hold the
            // same instance.
            address.providerId = it
            address.isFranchise = isFranchise
            model.mutablePickupAddress.value = address
            model.mutableDeliveryAddress.value = address
        }
    }
}
