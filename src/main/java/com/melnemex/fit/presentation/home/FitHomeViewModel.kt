/*
 * Decides where the fit home screen sends the user by loading subscription, onboarding and
 * provider state in a coroutine and emitting one navigation event. A subscription that is active
 * but pending cancellation takes precedence and goes straight to its provider's hub. Otherwise,
 * first-time users are sent to onboarding, and returning users go to a provider hub or to hub
 * selection. Loading starts on construction and runs again from onOnboardingShown. Any provider
 * chosen is stored in the shared provider session before the event is sent.
 */
package com.melnemex.fit.presentation.home

import androidx.lifecycle.viewModelScope
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.domain.repository.UserStatusRepository
import com.melnemex.fit.domain.usecase.GetUserSubscriptionStatusUseCase
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import com.melnemex.library.onboarding.domain.service.UserOnBoardingService
import kotlinx.coroutines.launch

class FitHomeViewModel(
    private val userStatusRepository: UserStatusRepository,
    private val fitProviderRepository: FitProviderRepository,
    private val userOnboardingService: UserOnBoardingService,
    private val providerUserSession: ProviderUserSession,
    private val getUserCurrentFitSubscriptionUseCase: GetUserSubscriptionStatusUseCase,
) : StatelessJeffViewModel<FitHomeViewModel.ViewEvents>() {
    init {
        load()
    }

    private fun load() {
        viewModelScope.launch {
            val fitSubscription =
                getUserCurrentFitSubscriptionUseCase(
                    true,
                )
                    .orNull()

            if (fitSubscription != null && fitSubscription.status == FitSubscriptionStatus.ACTIVE_PENDING_CANCEL) {
                val provider = fitSubscription.provider
                // Without a provider id nothing is emitted, so the screen receives no navigation
                // event from this load.
                val providerId = provider?.id ?: return@launch

                fitProviderRepository.getProvider(providerId, true)
                    .orNull()?.let { selectedProvider ->
                        providerUserSession.setSelectedProvider(selectedProvider)
                        sendViewEvent(ViewEvents.NavigateToHubExplore(providerId))
                    }

                // Returns even when the provider lookup failed, so the onboarding and user-status
                // path never runs for a pending-cancel subscription.
                return@launch
            }

            if (userOnboardingService.hasUserSeenFitOnboarding()) {
                userStatusRepository.clearSubscribed()

                val userStatus =
                    userStatusRepository.getUserStatus(true)
                        .orNull()?.also { status ->
                            userStatusRepository.setUserStatus(status)
                        }

                // The fresh user status wins and the session's stored provider is only a fallback.
                // For example, a status with no providerId but a stored provider "p1" still leads
                // to hub "p1".
                val providerId =
                    userStatus?.providerId
                        ?: providerUserSession.getSelectedProvider().orNull()?.id
                val selectedProvider =
                    if (providerId != null) fitProviderRepository.getProvider(providerId, true).orNull() else null
                if (providerId != null && selectedProvider != null) {
                    providerUserSession.setSelectedProvider(selectedProvider)
                    sendViewEvent(ViewEvents.NavigateToHubExplore(providerId))
                } else {
                    // Clearing here stops the session from keeping a provider that could not be
                    // reloaded.
                    providerUserSession.clearSelectedProvider()
                    sendViewEvent(ViewEvents.NavigateToSelectHub)
                }
            } else {
                // Onboarding is recorded as completed before its screen is requested, not after
                // the user finishes it.
                userOnboardingService.completeFitOnboarding()
                sendViewEvent(ViewEvents.NavigateToOnboarding)
            }
        }
    }

    fun onOnboardingShown() {
        load()
    }

    sealed class ViewEvents {
        object NavigateToOnboarding : ViewEvents()

        object NavigateToSelectHub : ViewEvents()

        data class NavigateToHubExplore(val providerId: String) : ViewEvents()
    }
}
