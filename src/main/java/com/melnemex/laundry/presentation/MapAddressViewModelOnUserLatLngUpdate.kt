/*
 * Handles a new map position in a coroutine: it skips one update after a search pick, falls back
 * to the country position when the position is null or 0,0, and ignores a position that
 * compareLatLng matches to actualMarkerPosition. Otherwise it may look up the address, and it
 * moves the marker itself only when the move was not made by the user.
 */
package com.melnemex.laundry.presentation

import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.launch

fun MapAddressViewModel.onUserLatLng(mapMovedByUser: Boolean?, latLng: LatLng?) = viewModelScope.launch {
    val isFromUser = mapMovedByUser ?: this@onUserLatLng.mapMovedByUser
    // Skip this update once after an address was picked from search
    if (fromSearchAddress) {
        fromSearchAddress = false
        return@launch
    }
    // No usable position: fall back to the country position
    if (latLng == null || (latLng.latitude == 0.0 && latLng.longitude == 0.0)) {
        getCountryLatLng {
            val zoom = if (it == null) 2f else MapAddressViewModel.Effect.CameraZoom.COUNTRY_TYPE.value
            // With no country position, a 0,0 latLng is shown at zoom 2 and a null latLng shows
            // nothing.
            val updatedLatLng = it ?: latLng ?: return@getCountryLatLng
            setEffect { MapAddressViewModel.Effect.MapMarker(updatedLatLng, zoom) }
        }
        return@launch
    }
    if (latLng.compareLatLng(actualMarkerPosition)) {
        return@launch
    }
    if (currentState.hasPermissions || !countryCameraMode) {
        getAddress(latLng)
    }

    if(!isFromUser && (!countryCameraMode || currentState.hasPermissions)) {
        actualMarkerPosition = latLng
        setEffect { MapAddressViewModel.Effect.MapMarker(latLng, 12f) }
    }
}
