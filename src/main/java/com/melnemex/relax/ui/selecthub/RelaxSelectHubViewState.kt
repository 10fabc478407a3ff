/*
 * Holds the state of the Relax hub-selection screen, adding a waiting time and provider timetables
 * to the shared SelectHubViewState fields. Both copy methods build a new instance instead of
 * changing this one. Shared code that sees only the base type can update the base fields, and the
 * two Relax fields carry over unchanged.
 */
package com.melnemex.relax.ui.selecthub

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.domain.model.misc.Place
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.presentation.SelectHubViewState

/**
 * Every parameter has a default, so a bare constructor call gives an empty starting state.
 */
class RelaxSelectHubViewState(
    override val providers: List<FullProvider> = emptyList(),
    override val selectedProvider: FullProvider? = null,
    override val selectedLocation: LatLng? = null,
    override val currentLocation: LatLng? = null,
    override val input: String = "",
    override val places: List<Place>? = null,
    override val address: Address? = null,
    val waitingTime: Int? = null,
    val timetables: List<ProviderTimetable>? = null
) : SelectHubViewState() {
    /**
     * The waitingTime and timetables values always come from this instance, so a caller holding
     * only the base type cannot change them.
     */
    override fun copy(
        providers: List<FullProvider>,
        selectedProvider: FullProvider?,
        selectedLocation: LatLng?,
        currentLocation: LatLng?,
        input: String,
        places: List<Place>?,
        address: Address?
    ): SelectHubViewState = RelaxSelectHubViewState(
        providers,
        selectedProvider,
        selectedLocation,
        currentLocation,
        input,
        places,
        address,
        waitingTime,
        timetables
    )

    /**
     * Each default is the current value, so copy(waitingTime = 5) keeps every other field.
     * Timetables comes before waitingTime here, unlike in the constructor, so callers passing
     * arguments by position must follow this order.
     */
    fun copy(
        providers: List<FullProvider> = this.providers,
        selectedProvider: FullProvider? = this.selectedProvider,
        selectedLocation: LatLng? = this.selectedLocation,
        currentLocation: LatLng? = this.currentLocation,
        input: String = this.input,
        places: List<Place>? = this.places,
        address: Address? = this.address,
        timetables: List<ProviderTimetable>? = this.timetables,
        waitingTime: Int? = this.waitingTime
    ) = RelaxSelectHubViewState(
        providers,
        selectedProvider,
        selectedLocation,
        currentLocation,
        input,
        places,
        address,
        waitingTime,
        timetables
    )
}
