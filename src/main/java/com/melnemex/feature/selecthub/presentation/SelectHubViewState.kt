/*
 * Carries the select-hub screen's state: providers, the chosen provider, map positions, search
 * input, place results and an address. Subclasses implement copy, whose defaults keep the current
 * values, so callers change only the fields they name.
 */
package com.melnemex.feature.selecthub.presentation

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.domain.model.misc.Place
import com.melnemex.core.domain.model.misc.provider.FullProvider

abstract class SelectHubViewState(
    open val providers: List<FullProvider> = emptyList(),
    open val selectedProvider: FullProvider? = null,
    open val selectedLocation: LatLng? = null,
    open val currentLocation: LatLng? = null,

    open val input: String = "",
    open val places: List<Place>? = null,
    open val address: Address? = null,
) {
    abstract fun copy(
        providers: List<FullProvider> = this.providers,
        selectedProvider: FullProvider? = this.selectedProvider,
        selectedLocation: LatLng? = this.selectedLocation,
        currentLocation: LatLng? = this.currentLocation,
        input: String = this.input,
        places: List<Place>? = this.places,
        address: Address? = this.address,
    ): SelectHubViewState

    /**
     * Linear scan returning the first provider with a matching id, or null when none matches or
     * the list is empty.
     */
    fun findProviderById(providerId: String): FullProvider? {
        return providers.find { it.id == providerId }
    }
}
