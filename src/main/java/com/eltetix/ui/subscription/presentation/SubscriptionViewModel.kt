/*
 * When initialization runs, it emits one onboarding event if the onboarding service reports the
 * subscription onboarding as unseen. It then marks it completed, so later initializations return
 * early.
 */
package com.eltetix.ui.subscription.presentation

import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import com.melnemex.library.onboarding.domain.service.UserOnBoardingService

class SubscriptionViewModel(
    private val onBoardingService: UserOnBoardingService
) : StatelessJeffViewModel<SubscriptionViewModel.ViewEvents>() {

    override suspend fun extraInitializationSteps() {
        if (onBoardingService.hasUserSeenSubscriptionOnboarding()) return
        sendViewEvent(ViewEvents.ShowUserOnboarding)
        onBoardingService.completeSubscriptionOnboarding()
    }

    sealed class ViewEvents {
        object ShowUserOnboarding : ViewEvents()
    }
}
