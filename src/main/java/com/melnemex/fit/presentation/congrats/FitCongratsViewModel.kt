/*
 * Drives the confirmation screen shown after a class booking or a subscription, choosing its view
 * state from the status passed in. Initialization logs a screen-view analytics event that matches
 * that status. The explore button logs a click event chosen by the current state and then emits
 * Finish(true). The attendance button builds a form URL and emits ShowTypeform. Both events are
 * sent from viewModelScope coroutines, and nothing shown here changes the state once it is set.
 */
package com.melnemex.fit.presentation.congrats

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.appsflyer.AppsFlyerFitEvent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.session.data.UserAccount
import com.melnemex.fit.analytics.FitConfirmClassEvent
import com.melnemex.fit.analytics.FitSubscriptionEvent
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import kotlinx.coroutines.launch

class FitCongratsViewModel(
    private val analyticsTrackerComponent: AnalyticsTrackerComponent,
    private val userAccount: UserAccount,
    private val fitProviderRepository: FitProviderRepository,
    private val providerId: String,
    private val status: FitSubscriptionStatus,
) : JeffViewModel<FitCongratsViewModel.ViewState, FitCongratsViewModel.ViewEvent>() {
    sealed class ViewState {
        object BookConfirmed : ViewState()
        object SubscriptionConfirmed : ViewState()
    }

    sealed class ViewEvent {
        data class ShowTypeform(val url: String) : ViewEvent()
        data class Finish(val result: Boolean) : ViewEvent()
    }

    /**
     * Any status other than the two confirmed values falls back to BookConfirmed, so an
     * unconfirmed status still shows the booking screen.
     */
    override suspend fun getInitialViewState(): ViewState {
        return when (status) {
            FitSubscriptionStatus.CLASS_CONFIRMED -> {
                ViewState.BookConfirmed
            }
            FitSubscriptionStatus.SUBSCRIPTION_CONFIRMED -> {
                ViewState.SubscriptionConfirmed
            }
            else -> ViewState.BookConfirmed
        }
    }

    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()
        // This checks status rather than view state, so a fallback status shows BookConfirmed but
        // logs no screen-view event.
        if (status == FitSubscriptionStatus.CLASS_CONFIRMED) {
            analyticsTrackerComponent.trackEvent(
                FitConfirmClassEvent.ViewClassConfirmedScreen(status.eventName),
            )
        } else if (status == FitSubscriptionStatus.SUBSCRIPTION_CONFIRMED) {
            analyticsTrackerComponent.trackEvent(
                FitSubscriptionEvent.ShowThankYouPage(),
            )
            AppsFlyerFitEvent.viewSubscriptionConfirmedScreen()
        }
    }

    fun handleGoToExploreClicked() {
        // This branches on viewState, so a fallback status takes the booking branch and logs the
        // class click event with that status's eventName.
        if (viewState == ViewState.BookConfirmed) {
            analyticsTrackerComponent.trackEvent(
                FitConfirmClassEvent.ClickOnViewClassesAfterConfirm(status.eventName),
            )
            AppsFlyerFitEvent.viewConfirmedClassScreen()

            viewModelScope.launch {
                sendViewEvent(ViewEvent.Finish(true))
            }
        } else if (viewState == ViewState.SubscriptionConfirmed) {
            analyticsTrackerComponent.trackEvent(
                FitSubscriptionEvent.ClickOnViewClassesAfterConfirmSubscription(),
            )
            viewModelScope.launch {
                sendViewEvent(ViewEvent.Finish(true))
            }
        }
    }

    fun handleAttendanceClicked() {
        analyticsTrackerComponent.trackEvent(FitConfirmClassEvent.OnClickAttendants)
        viewModelScope.launch {
            // Attendance form URL, prefilled with the user's email and, if known, the provider's hub code
            val uri = Uri.Builder().apply {
                scheme("https")
                authority("forms.example")
                appendPath("to")
                appendPath("FORM_ID")
                appendQueryParameter("email", userAccount.customer.email)
                // A lookup that yields nothing through orNull, or a provider with a null code,
                // leaves out the hub parameter, so the form still opens with only the email
                // prefilled.
                val code = fitProviderRepository.getProvider(providerId).orNull()?.code
                if (code != null) {
                    appendQueryParameter("hub", code)
                }
            }.build()

            sendViewEvent(ViewEvent.ShowTypeform(uri.toString()))
        }
    }
}
