/*
 * Drives the beauty hub selection screen on top of the shared select hub view model, which it
 * configures with the beauty business type. Besides the shared state, it keeps the hub's weekly
 * timetables, its waiting time and whether the scheduled turn button is enabled, all written
 * through updateViewState. One-off actions go to the screen as ViewEvents over a channel the
 * screen must read: opening services, rating the order, navigating to a turn screen and reporting
 * errors.
 */
package com.melnemex.beauty.ui.selecthub

import androidx.lifecycle.viewModelScope
import com.melnemex.beauty.data.ScheduledTurnBeautyExperimentRepository
import com.melnemex.beauty.ui.selecthub.data.analytics.BeautySelectHubEvents
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.domain.BeautyProviderUserSession
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.domain.repository.LocationRepository
import com.melnemex.core.domain.repository.ProviderTimetableRepository
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.selecthub.data.repository.ProviderAssignmentRepository
import com.melnemex.feature.selecthub.domain.usecase.CalculateDistanceBetweenLocationsUseCase
import com.melnemex.feature.selecthub.domain.usecase.GetProviderTimetablesUseCaseByWeek
import com.melnemex.feature.selecthub.domain.usecase.GetProviderWaitingTime
import com.melnemex.feature.selecthub.presentation.SelectHubViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

/**
 * Only the dependencies used in this class are kept as fields; the rest go straight to the base
 * class, and the timetable repository only feeds the use case built below.
 */
internal class BeautySelectHubViewModel(
    providerAssignmentRepository: ProviderAssignmentRepository,
    geoRetrieverRepository: GeoRetrieverRepository,
    locationRepository: LocationRepository,
    providerTimetableRepository: ProviderTimetableRepository,
    placesManager: PlacesManager,
    private val session: BeautyProviderUserSession,
    private val getProviderWaitingTime: GetProviderWaitingTime,
    calculateDistanceBetweenLocationsUseCase: CalculateDistanceBetweenLocationsUseCase,
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val errorTrackerComponent: ErrorTrackerComponent,
    private val scheduledTurnBeautyExperimentRepository: ScheduledTurnBeautyExperimentRepository,
    params: SelectHubViewModel.Params,
) : SelectHubViewModel<BeautySelectHubViewState>(
    providerAssignmentRepository = providerAssignmentRepository,
    geoRetrieverRepository = geoRetrieverRepository,
    locationRepository = locationRepository,
    placesManager = placesManager,
    providerUserSession = session,
    calculateDistanceBetweenLocationsUseCase = calculateDistanceBetweenLocationsUseCase,
    eventTracker = analyticsTrackerComponent,
    businessType = BusinessType.BEAUTY,
    params = params
) {

    /**
     * Built here from the repository rather than injected from the container.
     */
    private val getProviderTimetablesUseCaseByWeek = GetProviderTimetablesUseCaseByWeek(providerTimetableRepository)

    /**
     * Screen events that the view state does not model; each is consumed once from
     * beautyViewEvents.
     */
    sealed class ViewEvents {
        object ShowOrderRating : ViewEvents()
        object NavigateToServices : ViewEvents()
        // modifyingTurn tells the turn screen whether an existing turn is being changed; this
        // class sends it only with true.
        data class NavigateToTurnScheduled(
            val providerId: String,
            val providerCode: String,
            val customerId: String,
            val modifyingTurn: Boolean
        ) : ViewEvents()
        data class NavigateToTurnDetail(val turnModified: Boolean) : ViewEvents()
        object ErrorNoProvider : ViewEvents()
        object ErrorCreatingNewTurn : ViewEvents()
        object ErrorCreatingNewTurnByWorkingHour : ViewEvents()
    }

    /**
     * Rendezvous channel: send suspends until the screen takes the event, and each event reaches
     * exactly one receiver with no replay for later ones.
     */
    private val _beautyViewEvents = Channel<ViewEvents>()
    /**
     * Exposed as a ReceiveChannel so the screen can only consume events, not send them.
     */
    val beautyViewEvents: ReceiveChannel<ViewEvents> get() = _beautyViewEvents

    /**
     * Starts from the state's defaults; timetables, waiting time and the button flag arrive later
     * through updateViewState.
     */
    override suspend fun getInitialViewState(): BeautySelectHubViewState = BeautySelectHubViewState()

    override suspend fun extraInitializationSteps() {
        // Ask the user to rate the order once the hub selection is initialized
        viewModelScope.launch {
            // Launched separately because send suspends until the screen receives; awaiting it
            // inline would hold up the experiment check below.
            _beautyViewEvents.send(ViewEvents.ShowOrderRating)
        }
        // countryCode comes from the base class, and the result enables or disables the scheduled
        // turn button.
        val scheduledTurnEnabled = scheduledTurnBeautyExperimentRepository.isScheduledTurnEnabled(countryCode)
        updateViewState { copy(isScheduledButtonEnabled = scheduledTurnEnabled) }
    }

    /**
     * The card shows the hub once its week timetables are known; the waiting time is read for the
     * provider just stored in the session, and a failure leaves it unknown.
     */
    override suspend fun updateProviderDetails(viewState: BeautySelectHubViewState, provider: FullProvider?) {
        // The base update runs first even for a null provider, and only after it does a null
        // provider end the method.
        super.updateProviderDetails(viewState, provider)
        provider ?: return
        // A failed timetable lookup becomes an empty list, which the render shows as placeholder
        // text rather than hiding the card.
        val timetables = getProviderTimetablesUseCaseByWeek(provider.id).fold({ emptyList() }, { it })
        val waitingTime = getProviderWaitingTime().orNull()
        // Both values are written in one update, so the render receives them together.
        updateViewState { copy(timetables = timetables, waitingTime = waitingTime) }
    }

    fun handleSeeServicesClicked() {
        // Tracked before the coroutine starts, so the click is recorded even if the screen never
        // takes the navigation event.
        analyticsTrackerComponent.trackEvent(BeautySelectHubEvents.ActionClickSeeServices)
        viewModelScope.launch {
            _beautyViewEvents.send(ViewEvents.NavigateToServices)
        }
    }

    /**
     * Back from the turn detail with a turn to change: the turn screen opens in modifying mode for
     * the selected hub.
     */
    fun navigateToTurnScheduledModifyingTurn() {
        viewModelScope.launch {
            // If the selected provider cannot be read, the error is tracked and the screen gets
            // ErrorNoProvider instead of navigating.
            session.getSelectedProvider().fold({ error ->
                errorTrackerComponent.trackError(error)
                _beautyViewEvents.send(ViewEvents.ErrorNoProvider)
            }, { provider ->
                _beautyViewEvents.send(
                    ViewEvents.NavigateToTurnScheduled(
                        providerId = provider.id,
                        providerCode = provider.code,
                        customerId = SessionPrefs.getUserId(),
                        modifyingTurn = true
                    )
                )
            })
        }
    }
}
