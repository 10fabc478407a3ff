/*
 * Works as a function of an address: it passes the address's latitude and longitude to ifNotNull,
 * whose lambda sets the map helper's user position to a LatLng built from them.
 */
package com.eltetix.ui.main.shop.checkout

import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.utils.extensions.ifNotNull

// Updates MapHelper position from address
class AddressPositionUpdater(
    private val fragment: CheckoutVisitFragment
) : (Address?) -> Unit {
    override fun invoke(address: Address?) {
        ifNotNull(address?.latitude, address?.longitude, { lat, lng ->
            fragment.mapHelperLocal.userPosition = LatLng(lat, lng)
        })
    }
}
