/*
 * Each call builds a new MapMarker effect for the position given at construction, with the camera
 * zoom taken from CameraZoom.COUNTRY_TYPE rather than DEFAULT.
 */
package com.melnemex.laundry.presentation

import com.google.android.gms.maps.model.LatLng

internal class CountryMapMarkerEffect(
    private val latLng: LatLng,
) : () -> MapAddressViewModel.Effect {

    override operator fun invoke(): MapAddressViewModel.Effect {
        return MapAddressViewModel.Effect.MapMarker(
            latLng = latLng,
            cameraZoom = MapAddressViewModel.Effect.CameraZoom.COUNTRY_TYPE.value,
        )
    }
}
