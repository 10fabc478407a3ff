/*
 * Holds the beauty hub picker's screen state: the generic SelectHubViewState fields plus a
 * scheduled-turn flag, a waiting time and provider timetables. Instances are immutable and are
 * changed by building new ones through two copy overloads. The override serves code that knows
 * only the base type and carries the three beauty fields over unchanged, while the wider overload
 * can change them too.
 */
package com.melnemex.beauty.ui.selecthub

import android.location.Address
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.domain.model.misc.Place
import com.melnemex.core.domain.model.misc.ProviderTimetable
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.feature.selecthub.presentation.SelectHubViewState

/**
 * With every default, BeautySelectHubViewState() gives an empty state: no providers or selection,
 * blank input and scheduled turns off.
 */
class BeautySelectHubViewState(
    override val providers: List<FullProvider> = listOf(),
    override val selectedProvider: FullProvider? = null,
    override val selectedLocation: LatLng? = null,
    override val currentLocation: LatLng? = null,
    override val input: String = "",
    override val places: List<Place>? = null,
    override val address: Address? = null,
    val isScheduledTurnEnabled: Boolean = false,
    val waitingTime: Int? = null,
    val timetables: List<ProviderTimetable>? = null
) :
    // Only providers and the selected provider are passed up; the rest are overridden here
    SelectHubViewState(providers, selectedProvider) {

    /**
     * Each argument defaults to the current value, so copy(waitingTime = 15) changes only the
     * waiting time; the flag arrives as isScheduledButtonEnabled.
     */
    fun copy(
        providers: List<FullProvider> = this.providers,
        selectedProvider: FullProvider? = this.selectedProvider,
        selectedLocation: LatLng? = this.selectedLocation,
        currentLocation: LatLng? = this.currentLocation,
        input: String = this.input,
        places: List<Place>? = this.places,
        address: Address? = this.address,
        isScheduledButtonEnabled: Boolean = this.isScheduledTurnEnabled,
        waitingTime: Int? = this.waitingTime,
        timetables: List<ProviderTimetable>? = this.timetables
    ) = BeautySelectHubViewState(
        providers,
        selectedProvider,
        selectedLocation,
        currentLocation,
        input,
        places,
        address,
        isScheduledButtonEnabled,
        waitingTime,
        timetables
    )

    override fun copy(
        providers: List<FullProvider>,
        selectedProvider: FullProvider?,
        selectedLocation: LatLng?,
        currentLocation: LatLng?,
        input: String,
        places: List<Place>?,
        address: Address?
    ) : SelectHubViewState {
        // The beauty fields come from this instance because the base signature has no slot for
        // them; otherwise base-level updates would reset them.
        return BeautySelectHubViewState(
            providers = providers,
            selectedProvider = selectedProvider,
            selectedLocation = selectedLocation,
            currentLocation = currentLocation,
            input = input,
            places = places,
            address = address,
            isScheduledTurnEnabled = isScheduledTurnEnabled,
            waitingTime = waitingTime,
            timetables = timetables
        )
    }
}
