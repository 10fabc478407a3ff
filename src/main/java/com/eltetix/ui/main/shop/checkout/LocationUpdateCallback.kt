package com.eltetix.ui.main.shop.checkout

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import com.eltetix.utils.extensions.ifIsNotNull

// Forwards the last known location to the listener, or null when there is none
class LocationUpdateCallback(
    private val listener: (LatLng?) -> Unit
) : LocationCallback() {
    override fun onLocationResult(result: LocationResult?) {
        // Each result gives the listener exactly one call: the last location's coordinates, or
        // null when the result or its location is missing.
        ifIsNotNull(
            result?.lastLocation,
            { loc -> listener.invoke(LatLng(loc.latitude, loc.longitude)) },
            { listener.invoke(null) }
        )
    }
}
