/*
 * Chooses which screen the beauty main flow opens and sends that choice to the UI as a view event,
 * recording problems through the error tracker. navigateToCorrespondingScreen checks onboarding
 * first, then the user's beauty turn, then the provider selected in the session.
 * navigateToTurnScheduledModifyingTurn builds the provider and customer ids needed to modify a
 * turn. Both run in viewModelScope, so their work is cancelled when the view model is cleared, and
 * results reach the screen only through sendViewEvent.
 */
package com.melnemex.beauty.ui.main

import androidx.lifecycle.viewModelScope

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.error.NonStandardErrorEvent
import com.melnemex.core.data.domain.BeautyProviderUserSession
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.domain.repository.TurnRepository
import com.melnemex.core.session.data.prefs.SessionPrefs
import com.melnemex.feature.turnscheduled.domain.session.TurnScheduledSession
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import com.melnemex.library.onboarding.domain.service.UserOnBoardingService

import kotlinx.coroutines.launch

class BeautyMainViewModel(
    private val onBoardingService: UserOnBoardingService,
    private val turnRepository: TurnRepository,
    private val turnScheduledSession: TurnScheduledSession,
    private val beautyProviderUserSession: BeautyProviderUserSession,
    private val errorTrackerComponent: ErrorTrackerComponent
) : StatelessJeffViewModel<BeautyMainViewModel.ViewEvents>() {

    /**
     * Onboarding has priority over everything else, and it is marked complete before its event is
     * sent, so the next call goes on to the turn check.
     */
    fun navigateToCorrespondingScreen(requestGeolocationPermission: Boolean) {
        viewModelScope.launch {
            // First visit: mark the onboarding as seen and show it
            if (onBoardingService.hasUserSeenBeautyOnboarding().not()) {
                onBoardingService.completeBeautyOnboarding()
                sendViewEvent(ViewEvents.NavigateToOnboarding)
                return@launch
            }

            // The first lambda handles a failed turn lookup and sends the user to hub selection;
            // on success the destination depends on the selected provider, and a failed provider
            // lookup only tracks an error without sending any event.
            turnRepository.getMyTurn(businessType = BusinessType.BEAUTY).fold({
                sendViewEvent(ViewEvents.NavigateToSelectHub(requestGeolocationPermission = requestGeolocationPermission))
            }, { turn ->
                beautyProviderUserSession.getSelectedProvider().fold({ noSelectedProviderError ->
                    errorTrackerComponent.trackError(
                        NonStandardErrorEvent("BEAUTY_MAIN_ERROR_NO_PROVIDER")
                    )
                }, { currentSelectedProvider ->
                    if (currentSelectedProvider != null) {
                        // turnModified is read from the shared scheduled-turn session at the
                        // moment of sending.
                        sendViewEvent(ViewEvents.NavigateToTurnDetail(turnScheduledSession.turnModified))
                    } else {
                        // A null provider falls back to hub selection, the same as a failed turn
                        // lookup.
                        sendViewEvent(ViewEvents.NavigateToSelectHub(requestGeolocationPermission = requestGeolocationPermission))
                    }
                })
            })
        }
    }

    fun trackErrorDownloadingSelectHub() {
        // Only records a fixed error event and sends no view event.
        errorTrackerComponent.trackError(
            NonStandardErrorEvent("BEAUTY_MAIN_ERROR_DOWNLOADING_SELECT_HUB")
        )
    }

    fun navigateToTurnScheduledModifyingTurn() {
        viewModelScope.launch {

            // A lookup failure is tracked with its own error, while a null provider is tracked as
            // BEAUTY_MAIN_ERROR_NO_PROVIDER; in both cases the screen receives nothing.
            beautyProviderUserSession.getSelectedProvider().fold({ localProviderError ->
                errorTrackerComponent.trackError(
                    localProviderError
                )
            }, { currentSelectedProvider: FullProvider? ->
                if (currentSelectedProvider != null) {
                    sendViewEvent(
                        ViewEvents.NavigateToTurnScheduledModifyingTurn(
                            providerId = currentSelectedProvider.id,
                            providerCode = currentSelectedProvider.code,
                            customerId = SessionPrefs.getUserId()
                        )
                    )
                } else {
                    errorTrackerComponent.trackError(
                        NonStandardErrorEvent("BEAUTY_MAIN_ERROR_NO_PROVIDER")
                    )
                }
            })
        }
    }

    /**
     * Each subclass is one navigation command, and the data classes carry the arguments the
     * destination screen needs.
     */
    sealed class ViewEvents {
        data class NavigateToTurnDetail(val turnModified: Boolean) : ViewEvents()

        object NavigateToOnboarding : ViewEvents()
        data class NavigateToSelectHub(val requestGeolocationPermission: Boolean) : ViewEvents()

        data class NavigateToTurnScheduledModifyingTurn(
            val providerId: String,
            val providerCode: String,
            val customerId: String
        ) : ViewEvents()
    }
}
