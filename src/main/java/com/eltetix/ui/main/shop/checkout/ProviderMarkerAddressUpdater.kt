/*
 * Writes the address's toString text into the providerAddress view; a null address sets null text,
 * and no view means no change.
 */
package com.eltetix.ui.main.shop.checkout

import android.widget.TextView
import com.melnemex.R
import com.melnemex.core.domain.model.misc.customer.Address

// Shows the address of the clicked provider marker
class ProviderMarkerAddressUpdater(
    private val fragment: CheckoutVisitFragment
) : (Address?) -> Unit {
    override fun invoke(address: Address?) {
        fragment.view?.findViewById<TextView>(R.id.providerAddress)?.text = address?.toString()
    }
}
