package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.session.data.prefs.SessionPrefs

// Stores the found provider on the address and reports whether it is the user's hub
class NewAddressProviderInZoneCallback(
    private val address: Address,
    private val callback: (Boolean) -> Unit
) : (String?, String?, Boolean) -> Unit {
    override fun invoke(providerId: String?, providerCode: String?, isFranchise: Boolean) {
        // The id is stored on the address whatever the outcome. A null id with no stored hub
        // counts as a match.
        address.providerId = providerId
        if (providerId == SessionPrefs.getUserHub()?.id) {
            callback(true)
        } else {
            callback(false)
        }
    }
}
