/*
 * Turns a successful address lookup into a laundry entry for the current provider, appends it to
 * the shared provider list and pushes that list, minus null entries, to the fragment's map helper.
 */
package com.eltetix.ui.main.shop.checkout

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.customer.Address
import com.melnemex.core.network.api.ApiCallback2
import com.eltetix.data.network.io.responses.ResponseObjectNearbyProvider

// Adds the current provider's location to the nearby providers shown on the map
class AddProvidersCallback(
    private val currentProviderId: String,
    private val providers: MutableList<ResponseObjectNearbyProvider?>,
    private val fragment: CheckoutVisitFragment
) : ApiCallback2<Address?>() {
    override fun onSuccess(response: Address?) {
        if (response != null) {
            val lat = response.latitude
            val lng = response.longitude
            // Both coordinates are needed; a null address or a missing latitude or longitude adds
            // nothing and leaves the map as it was.
            if (lat != null && lng != null) {
                providers.add(
                    ResponseObjectNearbyProvider(
                        id = currentProviderId,
                        latitude = lat,
                        longitude = lng,
                        businessType = BusinessType.LAUNDRY
                    )
                )

                // The passed-in list is changed in place and grows with each successful call,
                // while the map helper gets a new list without nulls.
                fragment.mapHelperLocal.nearbyProviders = providers.filterNotNull()
            }
        }
    }

    override fun onError(error: ApiCallback2.Error) {
    }
}
