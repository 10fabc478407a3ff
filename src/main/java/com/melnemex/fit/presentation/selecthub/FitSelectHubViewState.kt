/*
 * Holds the select-hub screen state for this app. It carries the shared provider, location,
 * search-input, places and address fields of SelectHubViewState, plus an isOpen flag. Every field
 * defaults to empty or null, and isOpen defaults to true.
 */
package com.melnemex.fit.presentation.selecthub

import android.location.Address

import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.domain.model.misc.Place
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.presentation.SelectHubViewState

data class FitSelectHubViewState(
    override val providers: List<FullProvider> = listOf(),
    override val selectedProvider: FullProvider? = null,
    override val selectedLocation: LatLng? = null,
    override val currentLocation: LatLng? = null,
    override val input: String = "",
    override val places: List<Place>? = null,
    override val address: Address? = null,
    val isOpen: Boolean = true
) : SelectHubViewState(providers, selectedProvider) {
    /**
     * Fulfils the base copy contract by delegating to the generated data-class copy. isOpen is
     * passed through unchanged because the base signature has no parameter for it.
     */
    override fun copy(
        providers: List<FullProvider>,
        selectedProvider: FullProvider?,
        selectedLocation: LatLng?,
        currentLocation: LatLng?,
        input: String,
        places: List<Place>?,
        address: Address?
    ) = copy(
        providers = providers,
        selectedProvider = selectedProvider,
        selectedLocation = selectedLocation,
        currentLocation = currentLocation,
        input = input,
        places = places,
        address = address,
        isOpen = isOpen
    )
}
