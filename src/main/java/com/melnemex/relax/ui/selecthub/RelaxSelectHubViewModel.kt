package com.melnemex.relax.ui.selecthub

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.domain.repository.LocationRepository
import com.melnemex.core.domain.repository.ProviderTimetableRepository
import com.melnemex.feature.selecthub.data.repository.ProviderAssignmentRepository
import com.melnemex.feature.selecthub.domain.usecase.CalculateDistanceBetweenLocationsUseCase
import com.melnemex.feature.selecthub.domain.usecase.GetProviderTimetablesUseCaseByWeek
import com.melnemex.feature.selecthub.domain.usecase.GetProviderWaitingTime
import com.melnemex.feature.selecthub.presentation.SelectHubViewModel

/**
 * Hub selection for relax centres: the shared map logic, plus the selected centre's week
 * timetables and current waiting time for its info card.
 */
class RelaxSelectHubViewModel(
    providerAssignmentRepository: ProviderAssignmentRepository,
    geoRetrieverRepository: GeoRetrieverRepository,
    locationRepository: LocationRepository,
    private val getProviderWaitingTime: GetProviderWaitingTime,
    providerTimetableRepository: ProviderTimetableRepository,
    placesManager: PlacesManager,
    providerUserSession: ProviderUserSession,
    calculateDistanceBetweenLocationsUseCase: CalculateDistanceBetweenLocationsUseCase,
    analyticsTracker: AnalyticsTrackerComponent,
    params: Params,
) : SelectHubViewModel<RelaxSelectHubViewState>(
    providerAssignmentRepository,
    geoRetrieverRepository,
    locationRepository,
    placesManager,
    providerUserSession,
    calculateDistanceBetweenLocationsUseCase,
    analyticsTracker,
    BusinessType.RELAX,
    params
) {

    private val getProviderTimetablesUseCaseByWeek = GetProviderTimetablesUseCaseByWeek(providerTimetableRepository)

    override suspend fun getInitialViewState(): RelaxSelectHubViewState = RelaxSelectHubViewState()

    /**
     * The card is drawn once the timetables are known (an empty list when they can't be read); the
     * waiting time is read for the provider just stored in the session and stays unknown on failure.
     */
    override suspend fun updateProviderDetails(viewState: RelaxSelectHubViewState, provider: FullProvider?) {
        super.updateProviderDetails(viewState, provider)
        provider ?: return
        val timetables = getProviderTimetablesUseCaseByWeek(provider.id).fold({ emptyList() }, { it })
        val waitingTime = getProviderWaitingTime().orNull()
        updateViewState { copy(timetables = timetables, waitingTime = waitingTime) }
    }
}
