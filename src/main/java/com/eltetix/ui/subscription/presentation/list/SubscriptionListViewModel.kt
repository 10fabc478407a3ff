/*
 * Runs the subscription plan list screen. On initialization it may record an analytics event
 * saying whether the customer has a subscription, then loads plans for the current provider. It
 * publishes Loading and then Content, an error state or an empty state through updateViewState.
 * User actions can retry the load, emit a navigation event, or check hub availability. That check
 * can abort the screen, or report a hub change and reload the plans. One-off actions go through
 * sendViewEvent rather than the view state.
 */
package com.eltetix.ui.subscription.presentation.list

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.analytics.error.ThrowableErrorEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.extensions.kotlin.exhaustive
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.infrastructure.usecases.CheckLaundryHubAvailabilityUseCase
import com.eltetix.ui.subscription.data.analytics.SubscriptionListEvents
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.domain.usecase.GetSubscriptionsPlansForCurrentProvider
import kotlinx.coroutines.launch

class SubscriptionListViewModel(
    private val userSession: UserSession,
    private val getSubscriptionsPlansForCurrentProvider: GetSubscriptionsPlansForCurrentProvider,
    private val checkLaundryHubAvailabilityUseCase: CheckLaundryHubAvailabilityUseCase,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTracker: ErrorTrackerComponent
) : JeffViewModel<SubscriptionListViewModel.ViewState, SubscriptionListViewModel.ViewEvent>() {

    sealed class ViewState {
        object ErrorNoProvider : ViewState()
        object ErrorLoadingContent : ViewState()
        object NoSubscriptionPlans : ViewState()
        object Loading : ViewState()
        data class Content(val plans: List<SubscriptionPlan>) : ViewState()
    }

    sealed class ViewEvent {
        data class NavigateToPlanDetail(val plan: SubscriptionPlan) : ViewEvent()
        object ShowHubChangedMessage : ViewEvent()
        object NoAvailableHubAbort : ViewEvent()
    }

    /**
     * Lives as long as this instance, so repeated calls to extraInitializationSteps do not send
     * the navigation event again.
     */
    private var wasSentEventNavigationViewSubscription = false

    override suspend fun extraInitializationSteps() {
        // The navigation event is tracked only once per view model
        if (!wasSentEventNavigationViewSubscription) {
            // When orNull yields null, meaning no customer, nothing is tracked.
            userSession.customer.map { customer -> customer.hasSubscription }.orNull()?.let { hasSubscription ->
                eventTracker.trackEvent(SubscriptionListEvents.NavigationViewSubscription(hasSubscription))
            }
            // Set even when nothing was tracked, so a missing customer means the event is skipped
            // for the rest of this instance.
            wasSentEventNavigationViewSubscription = true
        }
        getSubscriptionPlansForCurrentProvider()
    }

    override suspend fun getInitialViewState(): ViewState = ViewState.Loading

    private fun getSubscriptionPlansForCurrentProvider() {
        // Launched in its own coroutine, so extraInitializationSteps returns before the plans
        // arrive, and each retry or hub change starts a separate load.
        viewModelScope.launch {
            // Resetting to Loading lets a retry from an error state show progress again.
            updateViewState { ViewState.Loading }
            getSubscriptionsPlansForCurrentProvider().fold(
                ifLeft = {
                    when (it) {
                        GetSubscriptionsPlansForCurrentProvider.Errors.NoProvider -> {
                            updateViewState { ViewState.ErrorNoProvider }
                            // A missing provider has no throwable, so it is reported under a fixed
                            // tag instead.
                            errorTracker.trackError(NonStandardErrorEvent("SUBSCRIPTION_LIST_ERROR_NO_PROVIDER"))
                        }
                        is GetSubscriptionsPlansForCurrentProvider.Errors.DataException -> {
                            updateViewState { ViewState.ErrorLoadingContent }
                            errorTracker.trackError(ThrowableErrorEvent(it.throwable))
                        }
                        // An empty plan list is treated as a normal outcome and is not reported to
                        // the error tracker.
                        GetSubscriptionsPlansForCurrentProvider.Errors.NoPlans -> updateViewState { ViewState.NoSubscriptionPlans }
                    }.exhaustive
                },
                ifRight = { plans ->
                    updateViewState { ViewState.Content(plans) }
                }
            )
        }
    }

    fun handleRetryClicked() {
        getSubscriptionPlansForCurrentProvider()
    }

    fun handleSubscriptionPlanClicked(plan: SubscriptionPlan) {
        viewModelScope.launch {
            // The click is tracked before the navigation event is sent, within the same coroutine.
            eventTracker.trackEvent(SubscriptionListEvents.ActionClickSubscriptionPlan)
            sendViewEvent(ViewEvent.NavigateToPlanDetail(plan))
        }
    }

    fun handleCheckCurrentHubIsStillAvailable() {
        viewModelScope.launch {
            // Only DefaultHubNotActive and SuccessWithHubChange lead to an action; every other
            // error or output is ignored.
            checkLaundryHubAvailabilityUseCase().fold(
                ifLeft = {
                    when (it) {
                        is CheckLaundryHubAvailabilityUseCase.Errors.DefaultHubNotActive -> {
                            sendViewEvent(ViewEvent.NoAvailableHubAbort)
                        }
                        else -> {}
                    }
                },
                ifRight = {
                    when (it) {
                        is CheckLaundryHubAvailabilityUseCase.Output.SuccessWithHubChange -> {
                            sendViewEvent(ViewEvent.ShowHubChangedMessage)
                            // Plans depend on the current provider, so they are reloaded after the
                            // message is sent.
                            getSubscriptionPlansForCurrentProvider()
                        }
                        else -> {}
                    }
                }
            )
        }
    }

}
