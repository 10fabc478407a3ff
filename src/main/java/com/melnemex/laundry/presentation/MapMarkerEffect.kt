/*
 * Each call builds a new MapMarker effect for the stored LatLng at CameraZoom.DEFAULT, giving the
 * same result as DefaultMapMarkerEffect.
 */
package com.melnemex.laundry.presentation

import com.google.android.gms.maps.model.LatLng

internal class MapMarkerEffect(
    private val latLng: LatLng,
) : () -> MapAddressViewModel.Effect {

    override operator fun invoke(): MapAddressViewModel.Effect {
        return MapAddressViewModel.Effect.MapMarker(
            latLng = latLng,
            cameraZoom = MapAddressViewModel.Effect.CameraZoom.DEFAULT.value,
        )
    }
}
