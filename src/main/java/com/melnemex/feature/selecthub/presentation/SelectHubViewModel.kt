/*
 * A base view model for a map screen where the user picks a provider (hub) within one country. It
 * loads the country's providers into view state, then selects the nearest one within
 * initialRadioInMeters whenever a location arrives or a typed address is geocoded. Each state
 * change copies the current state and casts it back to VS, and every selection goes through
 * updateProviderDetails, which also saves the provider in providerUserSession. One-off UI actions
 * are sent as ViewEvents, mostly from launched coroutines, and analytics events are tracked along
 * the way. Provider lookups return nothing until loadProvidersByCountryCode has filled
 * viewState.providers.
 */
package com.melnemex.feature.selecthub.presentation

import android.location.Address
import android.location.Location
import androidx.lifecycle.viewModelScope
import arrow.core.getOrElse
import com.google.android.gms.maps.model.LatLng
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.data.usecase.GetPlacesFromGeoUseCase
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.domain.repository.LocationRepository
import com.melnemex.feature.selecthub.data.analytics.SelectHubEvents
import com.melnemex.feature.selecthub.data.repository.ProviderAssignmentRepository
import com.melnemex.feature.selecthub.domain.usecase.CalculateDistanceBetweenLocationsUseCase
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * The casts to VS throughout are unchecked at runtime, because VS is an erased type parameter.
 */
abstract class SelectHubViewModel<VS : SelectHubViewState>(
    private val providerAssignmentRepository: ProviderAssignmentRepository,
    private val geoRetrieverRepository: GeoRetrieverRepository,
    private val locationRepository: LocationRepository,
    private val placesManager: PlacesManager,
    private val providerUserSession: ProviderUserSession,
    private val calculateDistanceBetweenLocationsUseCase: CalculateDistanceBetweenLocationsUseCase,
    private val eventTracker: AnalyticsTrackerComponent,
    private val businessType: BusinessType,
    params: Params,
) : JeffViewModel<VS, SelectHubViewModel.ViewEvents>() {

    // region STATE
    protected val countryCode: String = params.countryCode
    /**
     * This is a strict upper bound in meters for getNearestValidProvider. With a value of 5000, a
     * provider 4999 m away is chosen, but one exactly 5000 m away is not.
     */
    private val initialRadioInMeters: Long = params.initialRadioInMeters
    // endregion

    // region UTILS
    fun onMapInitialized(geolocationEnabled: Boolean) {
        // The FAB image event is sent first; the provider load and the tracking follow in
        // onGeolocationPermissionsResolved.
        onChangeFabCurrentGeolocationImage(geolocationEnabled)
        onGeolocationPermissionsResolved(geolocationEnabled)
    }

    fun onChangeFabCurrentGeolocationImagePerform(locationEnabled: Boolean, geolocationEnabled: Boolean) {
        // Only locationEnabled and geolocationEnabled both true give an enabled image. For
        // example, locationEnabled false overrides geolocationEnabled true.
        when {
            !locationEnabled -> onChangeFabCurrentGeolocationImage(geolocationEnabled = false)
            geolocationEnabled -> onChangeFabCurrentGeolocationImage(geolocationEnabled = true)
            else -> onChangeFabCurrentGeolocationImage(geolocationEnabled = false)
        }
    }

    fun onChangeFabCurrentGeolocationImage(geolocationEnabled: Boolean) {
        // The send runs in its own coroutine, so this method returns before the event is
        // delivered.
        viewModelScope.launch {
            sendViewEvent(ViewEvents.OnChangeFabCurrentGeolocationImage(geolocationEnabled))
        }
    }

    fun onGeolocationPermissionsResolved(geolocationEnabled: Boolean) {
        // The load is launched asynchronously, so the tracking below reads selectedProvider as it
        // is now. With no selection yet, it reports an empty name.
        loadProvidersByCountryCode(geolocationEnabled)
        if (geolocationEnabled) {
            onTrackNearestHubWithGeolocationEnabled()
        } else {
            onTrackNearestHubWithGeolocationDisabled()
        }
    }

    fun loadProvidersByCountryCode(geolocationEnabled: Boolean) {
        viewModelScope.launch {
            // A Left result and an empty list both end in NearbyProvidersNotFound; in those cases
            // any providers already in state are left as they were.
            locationRepository.getCountryProviders(countryCode, businessType).fold(
                ifLeft = {
                    sendViewEvent(ViewEvents.NearbyProvidersNotFound)
                },
                ifRight = { providers ->
                    if (providers.isEmpty()) {
                        sendViewEvent(ViewEvents.NearbyProvidersNotFound)
                    } else {
                        // Providers are stored before moveToCurrentLocation, so the location
                        // updates that follow can be matched to a nearest provider.
                        updateViewState { viewState.copy(providers = providers) as VS }

                        if (geolocationEnabled) {
                            moveToCurrentLocation()
                        }
                    }
                }
            )
        }
    }

    fun onLocationChanged(currentLocation: LatLng) {
        viewModelScope.launch {
            // Before the providers load, the list is empty, so this returns null and no selection
            // is made.
            val provider = getNearestValidProvider(currentLocation, viewState.providers.orEmpty())
            val markPosition = provider?.let { LatLng(it.latitude, it.longitude) }
            // currentLocation is written first because onProviderSelected reads
            // this.viewState.currentLocation for the distance it tracks.
            updateViewState { viewState.copy(currentLocation = currentLocation) as VS }
            // With no provider in range, onProviderSelected returns at once, so the rest of this
            // state is not applied.
            onProviderSelected(
                viewState.copy(
                    selectedProvider = provider,
                    selectedLocation = markPosition.takeIf { provider != null } ?: currentLocation,
                    currentLocation = currentLocation,
                ) as VS,
                provider,
            )
        }
    }

    fun onAddressSelected(input: String) {
        // Tracked at once, before the geocoding coroutine starts.
        eventTracker.trackEvent(SelectHubEvents.ActionClickAddressAccess(businessType, input))
        viewModelScope.launch {
            // Show and hide loading bracket the suspending geocode. However, onAddressUpdated
            // launches its own coroutine, so HideLoading can be sent before the selected-provider
            // state lands.
            sendViewEvent(ViewEvents.ShowLoading)
            getAddressFromMapsPerform(input) {
                // A geocode result without a first address is reported as AddressNotFound with the
                // raw input.
                it.firstAddress?.let { address ->
                    onAddressUpdated(input, address)
                } ?: onAddressNotFound(input)
            }
            sendViewEvent(ViewEvents.HideLoading)
        }
    }

    /**
     * This skips onProviderSelected, so state updates even when no provider is in range. In that
     * case selectedProvider is null and selectedLocation is the geocoded point, and no
     * OnProviderSelected event or store-information analytics are sent.
     */
    internal fun onAddressUpdated(input: String, address: Address) {
        val location = LatLng(address.latitude, address.longitude)
        viewModelScope.launch {
            val provider = getNearestValidProvider(location, viewState.providers.orEmpty())
            updateProviderDetails(
                viewState.copy(
                    selectedProvider = provider,
                    selectedLocation = provider?.let { LatLng(it.latitude, it.longitude) } ?: location,
                    input = input,
                    address = address,
                ) as VS,
                provider,
            )
        }
    }

    fun moveToCurrentLocation() {
        viewModelScope.launch {
            // The analytics below fire on every call, including the automatic one from
            // loadProvidersByCountryCode, not just on user clicks.
            sendViewEvent(ViewEvents.MoveToCurrentLocation)
        }
        eventTracker.trackEvent(SelectHubEvents.ActionClickGeolocation(businessType))
    }

    fun onSearchQuery(input: String) {
        viewModelScope.launch {
            // Results are biased to currentLocation when known, else to selectedLocation. Any
            // failure yields an empty list, so earlier places are cleared rather than kept.
            val places = GetPlacesFromGeoUseCase(geoRetrieverRepository)
                .invoke(countryCode, input, viewState.currentLocation ?: viewState.selectedLocation)
                .getOrElse { emptyList() }
            updateViewState {
                viewState.copy(
                    input = input,
                    places = places,
                ) as VS
            }
        }
    }

    private suspend fun getAddressFromMapsPerform(input: String, callback: (PlacesManager.GeoLocatedAddress) -> Unit) {
        // On Left the callback is never invoked, so neither onAddressUpdated nor onAddressNotFound
        // runs; only MapsApiKeyNotFilled is sent.
        placesManager.getAddressFromMapsSuspended(input).fold(
            ifLeft = {
                viewModelScope.launch {
                    sendViewEvent(ViewEvents.MapsApiKeyNotFilled)
                }
            },
            ifRight = {
                callback(it)
            }
        )
    }

    // Nearest provider, only if it lies closer than the initial radius
    private fun getNearestValidProvider(currentLatLng: LatLng, providers: List<FullProvider> = emptyList()): FullProvider? =
        providers.associateWith { provider ->
            FloatArray(1).let {
                // distanceBetween writes the distance in meters into the single-element array.
                Location.distanceBetween(
                    currentLatLng.latitude,
                    currentLatLng.longitude,
                    provider.latitude,
                    provider.longitude,
                    it,
                )
                // The conversion truncates, so 4999.9 m becomes 4999 and passes a 5000 radius.
                it.first().toLong()
            }
        }
            .minByOrNull { it.value }
            ?.takeIf { it.value < initialRadioInMeters }
            ?.key

    internal fun onAddressNotFound(input: String) {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.AddressNotFound(input))
        }
    }

    open fun onPrimaryButtonClicked() {
        viewModelScope.launch {
            // With no selection, nothing is saved and no event is sent, but both analytics events
            // below are still tracked.
            viewState.selectedProvider?.let {
                providerUserSession.setSelectedProvider(it)
                sendViewEvent(ViewEvents.OnPrimaryButtonClicked(it))
            }
        }

        eventTracker.trackEvent(SelectHubEvents.ActionClickSelectJeffStore(businessType))
        eventTracker.trackEvent(SelectHubEvents.ActionClickConfirmStore)
    }

    fun onMarkerClicked(providerId: String) {
        viewModelScope.launch {
            viewState.findProviderById(providerId)?.let { provider ->
                val selectedProvider = viewState.selectedProvider
                // Tapping the marker of the provider already selected does nothing. Equality is
                // that of FullProvider's equals.
                if (selectedProvider == null || selectedProvider != provider) {
                    onProviderSelected(viewState, provider)
                }
            }
        }
    }

    suspend fun onProviderSelected(viewState: VS, provider: FullProvider?) {
        // A null provider stops here, before any state update, analytics or event.
        provider ?: return

        // Input and address always come from the current state, not the passed one, so callers
        // cannot overwrite them through this copy.
        @Suppress("UNCHECKED_CAST")
        val state = viewState.copy(
            selectedProvider = provider,
            selectedLocation = LatLng(provider.latitude, provider.longitude),
            input = this.viewState.input,
            address = this.viewState.address,
        ) as VS
        // State and session are updated before the distance is read, so
        // this.viewState.currentLocation below already reflects the new state.
        updateProviderDetails(state, provider)

        // Null when no current location is known; the tracked distance is then null too.
        val distance = this.viewState.currentLocation?.let {
            calculateDistanceBetweenLocationsUseCase(
                it.latitude,
                it.longitude,
                provider.latitude,
                provider.longitude,
            )
        }

        eventTracker.trackEvent(
            SelectHubEvents.ActionClickViewJeffStoreInformation(
                businessType,
                provider.name,
                distance?.roundToInt(),
            ),
        )
        // The event carries the currentLocation of the state just applied, which may be null.
        sendViewEvent(ViewEvents.OnProviderSelected(state.currentLocation, provider))
    }

    /**
     * This is an open hook for subclasses. The base stores the state, then saves the provider in
     * the session only when it is non-null.
     */
    open suspend fun updateProviderDetails(viewState: VS, provider: FullProvider?) {
        updateViewState { viewState }
        provider?.let { providerUserSession.setSelectedProvider(it) }
    }

    fun onBackPressed() {
        eventTracker.trackEvent(SelectHubEvents.ActionClickGoingBackToVerticalHome(businessType))
    }

    fun onOpenSearchClicked() {
        eventTracker.trackEvent(SelectHubEvents.ActionClickSearchJeffStoreOpen(businessType))
    }

    fun onCloseSearchClicked() {
        eventTracker.trackEvent(SelectHubEvents.ActionClickSearchJeffStoreClose(businessType))
    }

    fun onSeeCenterInfoWithGeolocationEnabled(
        customerLatitude: Double,
        customerLongitude: Double,
        hubLatitude: Double,
        hubLongitude: Double,
        hubCode: String,
        hubName: String,
    ) {
        // Unlike onProviderSelected, this takes coordinates straight from the caller, so it works
        // without any selected provider or stored location.
        val distance = calculateDistanceBetweenLocationsUseCase(
            customerLatitude,
            customerLongitude,
            hubLatitude,
            hubLongitude,
        )

        eventTracker.trackEvent(
            SelectHubEvents.NavigationViewJeffStoreInformationWithGeolocationEnabled(
                businessType,
                customerLatitude,
                customerLongitude,
                distance,
                hubLatitude,
                hubLongitude,
                hubCode,
                countryCode,
                hubName,
            ),
        )
    }

    /**
     * The disabled variant tracks no customer coordinates and no distance.
     */
    fun onSeeCenterInfoWithGeolocationDisabled(
        hubLatitude: Double,
        hubLongitude: Double,
        hubCode: String,
        hubName: String,
    ) {
        eventTracker.trackEvent(
            SelectHubEvents.NavigationViewJeffStoreInformationWithGeolocationDisabled(
                businessType,
                hubLatitude,
                hubLongitude,
                hubCode,
                countryCode,
                hubName,
            ),
        )
    }

    fun onRequestGeolocationSystemPermissions() {
        viewModelScope.launch {
            // The event is launched, while the analytics below are tracked synchronously.
            sendViewEvent(ViewEvents.OnRequestGeolocationSystemPermissions)
        }
        eventTracker.trackEvent(SelectHubEvents.NavigationViewGeolocationPermissions(businessType))
    }

    fun onTrackGeolocationGranted() {
        eventTracker.trackEvent(SelectHubEvents.CustomerSetGeolocationGranted(businessType))
    }

    fun onTrackGeolocationDenied() {
        eventTracker.trackEvent(SelectHubEvents.CustomerSetGeolocationDenied(businessType))
    }

    private fun onTrackNearestHubWithGeolocationEnabled() {
        // The name is empty when nothing is selected yet.
        eventTracker.trackEvent(
            SelectHubEvents.NavigationViewJeffStoresWithGeolocationEnabled(
                businessType,
                countryCode,
                viewState.selectedProvider?.name.orEmpty(),
            ),
        )
    }

    private fun onTrackNearestHubWithGeolocationDisabled() {
        eventTracker.trackEvent(
            SelectHubEvents.NavigationViewJeffStoresWithGeolocationDisabled(
                businessType,
                countryCode,
                viewState.selectedProvider?.name.orEmpty(),
            ),
        )
    }
    // endregion

    data class Params(
        val countryCode: String,
        val initialRadioInMeters: Long,
        val customerId: String,
    )

    /**
     * One-off signals to the screen, sent through sendViewEvent rather than kept in view state.
     */
    sealed class ViewEvents {

        data class OnChangeFabCurrentGeolocationImage(val geolocationEnabled: Boolean) : ViewEvents()

        /**
         * Sent both when the country lookup fails and when it returns no providers.
         */
        object NearbyProvidersNotFound : ViewEvents()

        data class OnProviderSelected(val currentLocation: LatLng?, val provider: FullProvider) : ViewEvents()

        data class OnPrimaryButtonClicked(val provider: FullProvider) : ViewEvents()

        data class AddressNotFound(val input: String) : ViewEvents()

        object MoveToCurrentLocation : ViewEvents()

        object OnRequestGeolocationSystemPermissions : ViewEvents()

        object ShowLoading : ViewEvents()

        object HideLoading : ViewEvents()

        /**
         * Sent only from getAddressFromMapsPerform, for any Left result of the geocode.
         */
        object MapsApiKeyNotFilled : ViewEvents()
    }
}
