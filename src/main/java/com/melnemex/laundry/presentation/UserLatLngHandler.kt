package com.melnemex.laundry.presentation

import com.google.android.gms.maps.model.LatLng

internal class UserLatLngHandler(
    private val model: MapAddressViewModel,
    private val latLng: LatLng,
) : (LatLng) -> Unit {

    override operator fun invoke(position: LatLng) {
        // Marker position and country camera mode are updated before the camera effect is set.
        model.actualMarkerPosition = latLng
        model.countryCameraMode = true
        // Center the camera on the given position at country zoom level
        model.setEffect(CountryMapMarkerEffect(position))
    }
}
