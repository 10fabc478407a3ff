/*
 * Decides which laundry screen or navigation the view should take and sends it as one-shot view
 * events rather than keeping screen state. On initialization it checks whether the user has seen
 * laundry onboarding, marks it seen and emits the onboarding event, or else emits the main-screen
 * event. Subscription navigation branches on the subscription status check. The hub refresh emits
 * a message and an analytics event when the hub changed, and reports failures. Each action runs in
 * its own coroutine in viewModelScope.
 */
package com.eltetix.ui.laundrymain.presentation

import androidx.lifecycle.viewModelScope

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import com.melnemex.library.onboarding.domain.service.UserOnBoardingService
import com.eltetix.infrastructure.usecases.CheckLaundryHubAvailabilityUseCase
import com.eltetix.ui.laundrymain.data.LaundryMainAnalyticEvents
import com.eltetix.ui.laundrymain.domain.GetUserSubscriptionStatus

import kotlinx.coroutines.launch

class LaundryMainViewModel(
    private val userSession: UserSession,
    private val userOnBoardingService: UserOnBoardingService,
    private val isUserSubscriptionActive: GetUserSubscriptionStatus,
    private val checkLaundryHubAvailabilityUseCase: CheckLaundryHubAvailabilityUseCase,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTracker: ErrorTrackerComponent,
) : StatelessJeffViewModel<LaundryMainViewModel.ViewEvents>() {

    /**
     * One-shot instructions for the view; none of them carry data.
     */
    sealed class ViewEvents {
        object ShowLaundryOnboarding : ViewEvents()
        object ShowRedesignedLaundryMainScreen : ViewEvents()
        object NavigateToCustomerSubscription : ViewEvents()
        object NavigateToSubscriptionPlans : ViewEvents()
        object ShowNoServiceAvailableMessage : ViewEvents()
        object ShowHubChangedMessage : ViewEvents()
    }

    override suspend fun extraInitializationSteps() {
        viewModelScope.launch {
            val isFirstTimeUser = !userOnBoardingService.hasUserSeenLaundryOnboarding()

            if (isFirstTimeUser) {
                // Onboarding is marked complete before the event is sent, so later initializations
                // go straight to the main screen.
                userOnBoardingService.completeLaundryOnboarding()
                sendViewEvent(ViewEvents.ShowLaundryOnboarding)
            } else {
                // This launches a further coroutine from inside the current one.
                handleRequestMainScreenNavigation()
            }
        }
    }

    fun handleRequestMainScreenNavigation() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.ShowRedesignedLaundryMainScreen)
        }
    }

    fun handleRequestSubscriptionNavigation() {
        viewModelScope.launch {
            // The status use case is invoked as a function; true opens the user's own
            // subscription, false the plan list.
            if (isUserSubscriptionActive()) {
                sendViewEvent(ViewEvents.NavigateToCustomerSubscription)
            } else {
                sendViewEvent(ViewEvents.NavigateToSubscriptionPlans)
            }
        }
    }

    fun refreshAssignedLaundryHubStatus() {
        viewModelScope.launch {
            // Right holds a successful output, left an error; a success without a hub change sends
            // nothing and tracks nothing.
            checkLaundryHubAvailabilityUseCase().fold(
                ifRight = { output ->
                    if (output is CheckLaundryHubAvailabilityUseCase.Output.SuccessWithHubChange) {
                        sendViewEvent(ViewEvents.ShowHubChangedMessage)
                        // Logs the new hub's provider code together with the session's country
                        // code.
                        eventTracker.trackEvent(
                            LaundryMainAnalyticEvents.NavigationViewUpdatePartnerInfo(
                                output.hub.provider.code,
                                userSession.countryCode
                            )
                        )
                    }
                },
                ifLeft = { error ->
                    errorTracker.trackError(
                        Exception(error::class.java.simpleName)
                    )
                    when (error) {
                        is CheckLaundryHubAvailabilityUseCase.Errors.DefaultHubNotActive -> {
                            // Every error is first reported as an Exception named after its class;
                            // only DefaultHubNotActive is shown to the user, and other errors end
                            // there.
                            sendViewEvent(ViewEvents.ShowNoServiceAvailableMessage)
                        }
                        else -> {}
                    }
                }
            )
        }
    }
}
