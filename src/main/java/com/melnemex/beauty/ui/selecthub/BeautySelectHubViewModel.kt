package com.melnemex.beauty.ui.selecthub

import androidx.lifecycle.viewModelScope
import com.melnemex.beauty.data.ScheduledTurnBeautyExperimentRepository
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.BeautyProviderUserSession
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.domain.repository.LocationRepository
import com.melnemex.core.domain.repository.ProviderTimetableRepository
import com.melnemex.feature.selecthub.data.repository.ProviderAssignmentRepository
import com.melnemex.feature.selecthub.domain.usecase.CalculateDistanceBetweenLocationsUseCase
import com.melnemex.feature.selecthub.domain.usecase.GetProviderWaitingTime
import com.melnemex.feature.selecthub.presentation.SelectHubViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

internal class BeautySelectHubViewModel(
    providerAssignmentRepository: ProviderAssignmentRepository,
    geoRetrieverRepository: GeoRetrieverRepository,
    locationRepository: LocationRepository,
    providerTimetableRepository: ProviderTimetableRepository,
    placesManager: PlacesManager,
    session: BeautyProviderUserSession,
    getProviderWaitingTime: GetProviderWaitingTime,
    calculateDistanceBetweenLocationsUseCase: CalculateDistanceBetweenLocationsUseCase,
    analyticsTrackerComponent: AnalyticsTrackerComponent,
    errorTrackerComponent: ErrorTrackerComponent,
    private val scheduledTurnBeautyExperimentRepository: ScheduledTurnBeautyExperimentRepository,
    params: SelectHubViewModel.Params,
) : SelectHubViewModel<BeautySelectHubViewState>(
    providerAssignmentRepository = providerAssignmentRepository,
    geoRetrieverRepository = geoRetrieverRepository,
    locationRepository = locationRepository,
    providerTimetableRepository = providerTimetableRepository,
    placesManager = placesManager,
    session = session,
    getProviderWaitingTime = getProviderWaitingTime,
    calculateDistanceBetweenLocationsUseCase = calculateDistanceBetweenLocationsUseCase,
    analyticsTracker = analyticsTrackerComponent,
    errorTracker = errorTrackerComponent,
    params = params
) {

    /**
     * Beauty-only events extend the base event type but are delivered through their own channel.
     */
    sealed interface ViewEvents : SelectHubViewModel.ViewEvents {
        object ShowOrderRating : ViewEvents
    }

    /**
     * Rendezvous channel: send suspends until a collector takes the event, and receiveAsFlow gives
     * each event to exactly one collector with no replay for later ones.
     */
    private val _beautyViewEvents = Channel<ViewEvents>()
    val beautyViewEvents = _beautyViewEvents.receiveAsFlow()

    override suspend fun extraInitializationSteps() {
        // Ask the user to rate the order once the hub selection is initialized
        viewModelScope.launch {
            _beautyViewEvents.send(ViewEvents.ShowOrderRating)
        }
    }
}
