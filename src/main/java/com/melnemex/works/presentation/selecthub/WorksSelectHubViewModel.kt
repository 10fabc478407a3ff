/*
 * Select-hub view model for works. Before the shared card update, updateProviderDetails looks up
 * the selected provider as a workspace and puts its first image into the state. The primary button
 * stores the provider from the current view state in the session and then sends ShowWorkplace with
 * its id. That event goes through a separate channel the screen must receive from, beside the base
 * class's view events.
 */
package com.melnemex.works.presentation.selecthub

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.domain.repository.LocationRepository
import com.melnemex.feature.selecthub.data.repository.ProviderAssignmentRepository
import com.melnemex.feature.selecthub.domain.usecase.CalculateDistanceBetweenLocationsUseCase
import com.melnemex.feature.selecthub.presentation.SelectHubViewModel
import com.melnemex.works.domain.usecase.GetWorkspaceByIdUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * Select-hub view model for works: the selected workspace's first image is shown on the card, and
 * confirming a workspace opens its details through a works-only event.
 */
class WorksSelectHubViewModel(
    private val getWorkspaceUseCase: GetWorkspaceByIdUseCase,
    providerAssignmentRepository: ProviderAssignmentRepository,
    geoRetrieverRepository: GeoRetrieverRepository,
    locationRepository: LocationRepository,
    placesManager: PlacesManager,
    private val providerUserSession: ProviderUserSession,
    calculateDistanceUseCase: CalculateDistanceBetweenLocationsUseCase,
    analyticsTracker: AnalyticsTrackerComponent,
    params: Params,
) : SelectHubViewModel<WorksSelectHubViewState>(
    providerAssignmentRepository,
    geoRetrieverRepository,
    locationRepository,
    placesManager,
    providerUserSession,
    calculateDistanceUseCase,
    analyticsTracker,
    BusinessType.WORKS,
    params,
) {

    /**
     * A rendezvous channel with no buffer: send suspends until the screen receives. A click while
     * nobody receives leaves its coroutine waiting in viewModelScope.
     */
    private val _worksViewEvents = Channel<ViewEvent>()
    /**
     * Exposed as a ReceiveChannel so only this class sends. Each event goes to one receiver.
     */
    val worksViewEvents: ReceiveChannel<ViewEvent> get() = _worksViewEvents

    override suspend fun getInitialViewState(): WorksSelectHubViewState = WorksSelectHubViewState()

    /**
     * A workspace that cannot be loaded, or has no images, shows no image.
     */
    override suspend fun updateProviderDetails(viewState: WorksSelectHubViewState, provider: FullProvider?) {
        // A null provider skips the lookup and gives a null image. A workspace with images [a, b]
        // gives a.
        val imageUrl = provider?.let { getWorkspaceUseCase(it.id).orNull()?.images?.firstOrNull() }
        // The copy with imageUrl is what super.updateProviderDetails receives, so the image has to
        // be set before that call.
        super.updateProviderDetails(viewState.copy(imageUrl = imageUrl), provider)
    }

    /**
     * Does nothing if no workspace is selected.
     */
    override fun onPrimaryButtonClicked() {
        viewModelScope.launch {
            // The selected provider is read when the coroutine runs, from viewState.
            viewState.selectedProvider?.let { provider ->
                providerUserSession.setSelectedProvider(provider)
                // Sent only after setSelectedProvider has run, so the event always follows the
                // session change.
                _worksViewEvents.send(ViewEvent.ShowWorkplace(provider.id))
            }
        }
    }

    /**
     * ShowWorkplace is the only event type.
     */
    sealed class ViewEvent {
        /**
         * workplaceId is the id of the provider stored in the session just before.
         */
        data class ShowWorkplace(val workplaceId: String) : ViewEvent()
    }
}
