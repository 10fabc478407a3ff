/*
 * Builds the checkout screen for picking up an order in person and reports the user's actions to
 * analytics. getInitialViewState chains Either steps: the user's best hub, then the user's
 * address, then a nearby provider lookup, then that provider's opening timetables. Each failure
 * becomes an error ViewState and is tracked, and a full success becomes Content. The handlers set
 * the shared logistic mode and send analytics events.
 */
package com.eltetix.ui.checkout.presentation.visit.takeMyself

import androidx.lifecycle.viewModelScope
import arrow.core.extensions.either.applicativeError.handleError
import arrow.core.flatMap
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.checkout.data.analytics.CheckoutAnalyticEvents
import com.eltetix.ui.checkout.data.analytics.CheckoutVisitAnalyticEvents
import com.eltetix.ui.checkout.domain.model.LogisticMode
import com.eltetix.ui.checkout.domain.model.LogisticModeStateHolder
import com.eltetix.ui.checkout.domain.model.ProviderOpeningTimetable
import com.eltetix.ui.checkout.domain.service.CheckoutVisitService
import kotlinx.coroutines.launch

class CheckoutTakeMyselfVisitViewModel(
    private val userSession: UserSession,
    private val logisticModeStateHolder: LogisticModeStateHolder,
    private val checkoutVisitService: CheckoutVisitService,
    private val errorTracker: ErrorTrackerComponent,
    private val analyticsTracker: AnalyticsTrackerComponent
) : JeffViewModel<CheckoutTakeMyselfVisitViewModel.ViewState, Void>() {

    // region View State Definition
    sealed class ViewState {
        /**
         * Each error object stands for one failure point in getInitialViewState. Content is built
         * only after a nearby provider has been resolved.
         */
        object AddressNotConfiguredError : ViewState()
        object HubNotConfiguredError : ViewState()
        object NoProviderFoundError : ViewState()
        data class Content(
            val provider: FullProvider,
            val providerOpeningTimetables: List<ProviderOpeningTimetable>
        ) : ViewState()
    }
    // endregion

    // Initial View State
    override suspend fun getInitialViewState(): ViewState =
        userSession.laundryBestHub
            .map { it.provider }
            .toEither {
                // This check runs first. With no hub, the address is never read, so only this
                // error is tracked.
                errorTracker.trackError(Exception("User has no configured hub"))
                ViewState.HubNotConfiguredError
            }
            .flatMap { provider ->
                userSession.address
                    .toEither {
                        // Reached only when a hub exists. The hub's provider is paired with the
                        // address because the nearby lookup needs both.
                        errorTracker.trackError(Exception("User has no address configured"))
                        ViewState.AddressNotConfiguredError
                    }
                    .map { address -> provider to address }
            }
            .flatMap { (provider, address) ->
                checkoutVisitService.getFullProviderByIdIfNearby(address, provider.id)
            }
            .fold({ error ->
                // A missing hub or address keeps its own error state; any other failure tracks this
                // error and ends in NoProviderFoundError.
                if (error is ViewState) error else {
                // Only a failure from getFullProviderByIdIfNearby lands here. The hub and address
                // steps already produced ViewState values, which skip this branch.
                errorTracker.trackError(Exception("No provider found"))

                ViewState.NoProviderFoundError
                }
            }, { provider ->
                checkoutVisitService.getOpeningTimetablesForProvider(provider.id)
                    .handleError { emptyList() } // Falls back to no opening timetables on failure
                    .fold({
                        errorTracker.trackError(Exception("No provider found"))
                        ViewState.NoProviderFoundError
                    }, { openingTimetables ->
                        ViewState.Content(
                            provider,
                            openingTimetables
                        )
                    })
            })

    fun handleTakeMyselfErrorRetry() {
        viewModelScope.launch {
            val initialState = viewState
            updateViewState { initialState }
        }
    }


    // region Handlers
    fun handleTabIsActive() {
        // The mode is stored in the shared LogisticModeStateHolder before any analytics is sent,
        // so readers of the holder see TakeMyself as the chosen delivery method.
        logisticModeStateHolder.setLogisticMode(LogisticMode.TakeMyself)
        analyticsTracker.trackEvent(
            CheckoutAnalyticEvents.PurchaseSwitchDeliveryMethod(
                LogisticMode.TakeMyself
            )
        )

        // Each call to handleTabIsActive sends three events in this fixed order: the method
        // switch, the click, then the view.
        analyticsTracker.trackEvent(CheckoutVisitAnalyticEvents.ActionClickPreferToGo)
        analyticsTracker.trackEvent(CheckoutVisitAnalyticEvents.NavigationViewPreferToGo)
    }

    /**
     * Returns the Job launched in viewModelScope, so the event is sent in a coroutine tied to this
     * ViewModel's lifetime.
     */
    fun handleOpeningHoursOpened() = viewModelScope.launch {
        analyticsTracker.trackEvent(CheckoutVisitAnalyticEvents.ActionClickHubOpenHours)
    }

    fun handleCheckoutDeliveryMyPosition() = viewModelScope.launch {
        analyticsTracker.trackEvent(CheckoutVisitAnalyticEvents.ActionClickLocateUserPreferToGo)
    }
    // endregion Handlers
}
