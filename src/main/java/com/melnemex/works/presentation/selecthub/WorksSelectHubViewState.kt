/*
 * Holds the state of a hub-selection screen by extending the shared SelectHubViewState with an
 * optional imageUrl. It offers two copy overloads. The inherited one returns the base type and
 * always carries imageUrl forward. The defaulted one returns this subclass and can also replace
 * imageUrl.
 */
package com.melnemex.works.presentation.selecthub

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.domain.model.misc.Place
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.presentation.SelectHubViewState

/**
 * Only providers and selectedProvider are passed to the base constructor. The other values are
 * exposed through these overriding properties, and imageUrl is internal, so it is visible only
 * inside this module.
 */
class WorksSelectHubViewState(
    override val providers: List<FullProvider> = emptyList(),
    override val selectedProvider: FullProvider? = null,
    override val selectedLocation: LatLng? = null,
    override val currentLocation: LatLng? = null,
    override val input: String = "",
    override val places: List<Place>? = null,
    override val address: Address? = null,
    internal val imageUrl: String? = null,
) : SelectHubViewState(
    providers = providers,
    selectedProvider = selectedProvider,
) {

    // Keeps the current image URL when the shared state is copied
    override fun copy(
        providers: List<FullProvider>,
        selectedProvider: FullProvider?,
        selectedLocation: LatLng?,
        currentLocation: LatLng?,
        input: String,
        places: List<Place>?,
        address: Address?,
    ): SelectHubViewState = WorksSelectHubViewState(
        providers,
        selectedProvider,
        selectedLocation,
        currentLocation,
        input,
        places,
        address,
        imageUrl,
    )

    /**
     * Each parameter defaults to the current value, so callers name only what changes. For
     * example, copy(imageUrl = url) keeps providers, locations, input, places and address as they
     * are.
     */
    fun copy(
        providers: List<FullProvider> = this.providers,
        selectedProvider: FullProvider? = this.selectedProvider,
        selectedLocation: LatLng? = this.selectedLocation,
        currentLocation: LatLng? = this.currentLocation,
        input: String = this.input,
        places: List<Place>? = this.places,
        address: Address? = this.address,
        imageUrl: String? = this.imageUrl,
    ): WorksSelectHubViewState = WorksSelectHubViewState(
        providers,
        selectedProvider,
        selectedLocation,
        currentLocation,
        input,
        places,
        address,
        imageUrl,
    )
}
