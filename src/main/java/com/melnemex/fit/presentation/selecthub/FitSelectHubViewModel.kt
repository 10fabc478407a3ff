/*
 * Extends the shared hub-selection view model for BusinessType.FIT, adding an isOpen flag to the
 * view state and a channel of navigation events. When provider details change, it works out isOpen
 * before handing the updated state to the base class. On the primary action, it saves the selected
 * provider in ProviderUserSession, logs analytics, and sends either ShowHub or
 * ShowHubSubscription, depending on isOpen, for FitSelectHubActivity to consume.
 */
package com.melnemex.fit.presentation.selecthub

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.appsflyer.AppsFlyerFitEvent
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
import com.melnemex.fit.analytics.fit.child.FitHubSelectionEvent
import com.melnemex.fit.extension.FullProviderExtension
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch

class FitSelectHubViewModel(
    providerAssignmentRepository: ProviderAssignmentRepository,
    geoRetrieverRepository: GeoRetrieverRepository,
    locationRepository: LocationRepository,
    placesManager: PlacesManager,
    val providerUserSession: ProviderUserSession,
    calculateDistanceBetweenLocationsUseCase: CalculateDistanceBetweenLocationsUseCase,
    eventTracker: AnalyticsTrackerComponent,
    params: SelectHubViewModel.Params
) : SelectHubViewModel<FitSelectHubViewState>(
    providerAssignmentRepository,
    geoRetrieverRepository,
    locationRepository,
    placesManager,
    providerUserSession,
    calculateDistanceBetweenLocationsUseCase,
    eventTracker,
    BusinessType.FIT,
    params
), FullProviderExtension {

    /**
     * A default Channel has no buffer, so send suspends until the activity's collector receives
     * the event; events sent while nothing collects wait rather than being lost.
     */
    private val _fitViewEvents = Channel<FitViewEvent>()
    val fitViewEvents: ReceiveChannel<FitViewEvent> get() = _fitViewEvents

    override suspend fun getInitialViewState(): FitSelectHubViewState {
        return FitSelectHubViewState()
    }

    /**
     * Example: a closed hub with a pre-opening discount gives isOpen false, so the primary action
     * leads to the subscription event; a closed hub without the discount, or a null provider,
     * gives true.
     */
    override suspend fun updateProviderDetails(viewState: FitSelectHubViewState, provider: FullProvider?) {
        // A hub counts as open unless it is closed and offers a pre-opening discount
        val isOpen = provider == null ||
                provider.isOpen() ||
                provider == null ||
                !provider.isPreopeningDiscount()

        super.updateProviderDetails(viewState.copy(isOpen = isOpen), provider)
    }

    /**
     * With no selected provider nothing is launched or sent. The provider is stored in the session
     * before the event is sent, so the next screen can read the selection.
     */
    override fun onPrimaryButtonClicked() {
        viewModelScope.launch {
            viewState.selectedProvider
                ?.let { selectedProvider ->
                    providerUserSession.setSelectedProvider(selectedProvider)
                    if (viewState.isOpen) {
                        sendShowClassesEvent(selectedProvider)
                        _fitViewEvents.send(
                            FitViewEvent.ShowHub(selectedProvider.id)
                        )
                    } else {
                        sendShowSubscriptionEvent(selectedProvider)
                        _fitViewEvents.send(
                            FitViewEvent.ShowHubSubscription(selectedProvider.id)
                        )
                    }
                }
        }
    }

    /**
     * Sends the same confirmation to both the in-app tracker, keyed by provider name, and
     * AppsFlyer.
     */
    private fun sendShowClassesEvent(provider: FullProvider) {
        FitHubSelectionEvent().clickConfirmStore(provider.name)
        AppsFlyerFitEvent.clickViewClasses()
    }

    /**
     * Counterpart for hubs shown as not open, logging the pre-subscription path instead.
     */
    private fun sendShowSubscriptionEvent(provider: FullProvider) {
        FitHubSelectionEvent().clickGoPreSubscription(provider.name)
        AppsFlyerFitEvent.clickContinueToSubscription()
    }

    /**
     * Each event carries only the provider id; the activity uses it to open FitMainActivity.
     */
    sealed class FitViewEvent {
        data class ShowHub(val providerId: String) : FitViewEvent()
        data class ShowHubSubscription(val providerId: String) : FitViewEvent()
    }

}
