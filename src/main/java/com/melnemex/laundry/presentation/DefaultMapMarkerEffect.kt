/*
 * Each call builds a new MapMarker effect for the LatLng fixed at construction, with the camera
 * zoom set to the CameraZoom.DEFAULT value.
 */
package com.melnemex.laundry.presentation

import com.google.android.gms.maps.model.LatLng

internal class DefaultMapMarkerEffect(
    private val latLng: LatLng,
) : () -> MapAddressViewModel.Effect {

    override operator fun invoke(): MapAddressViewModel.Effect {
        return MapAddressViewModel.Effect.MapMarker(
            latLng = latLng,
            cameraZoom = MapAddressViewModel.Effect.CameraZoom.DEFAULT.value,
        )
    }
}
