/*
 * Turns a latitude and longitude pair into a LatLng and stores it as the map helper's user
 * position.
 */
package com.eltetix.ui.main.shop.checkout

import com.google.android.gms.maps.model.LatLng

// MapHelper position update bridge
class UserPositionListener(
    private val fragment: CheckoutVisitFragment
) : (Double, Double) -> Unit {
    override fun invoke(lat: Double, lng: Double) {
        fragment.mapHelperLocal.userPosition = LatLng(lat, lng)
    }
}
