/*
 * Chooses the first screen after home. On initialization it checks whether the works onboarding
 * has been seen. If not, it marks it complete and asks for onboarding; the activity calls
 * onOnboardingShown when that returns. Either way showNextScreen loads the user status: Subscribed
 * or PaymentError leads to that workspace, and anything else, including a failed load, leads to
 * hub selection.
 */
package com.melnemex.works.presentation.home

import androidx.lifecycle.viewModelScope
import com.melnemex.library.base.presentation.old_viewmodel.StatelessJeffViewModel
import com.melnemex.library.onboarding.domain.service.UserOnBoardingService
import com.melnemex.works.domain.model.UserStatus
import com.melnemex.works.domain.usecase.GetUserStatusUseCase
import javax.inject.Inject
import kotlinx.coroutines.launch

class WorksHomeViewModel @Inject constructor(
    private val userOnboardingService: UserOnBoardingService,
    private val getUserStatusUseCase: GetUserStatusUseCase
) : StatelessJeffViewModel<WorksHomeViewModel.ViewEvents>() {

    sealed class ViewEvents {
        object NavigateToSelectHub : ViewEvents()
        object NavigateToOnboarding : ViewEvents()
        data class NavigateToWorkspace(val workspaceId: String, val userStatus: UserStatus) : ViewEvents()
    }

    override suspend fun extraInitializationSteps() {
        super.extraInitializationSteps()
        if (userOnboardingService.hasUserSeenWorksOnboarding()) {
            showNextScreen()
        } else {
            // The flag is set before onboarding opens, so a user who leaves it early is still
            // treated as having seen it on the next start.
            userOnboardingService.completeWorksOnboarding()
            sendViewEvent(ViewEvents.NavigateToOnboarding)
        }
    }

    /**
     * Runs in viewModelScope, so the status load is cancelled if the view model is cleared before
     * it finishes.
     */
    private fun showNextScreen() {
        viewModelScope.launch {
            // orNull turns a failed load into null, which falls to the else branch and sends the
            // user to hub selection.
            val userStatus = getUserStatusUseCase().orNull()
            when (userStatus) {
                is UserStatus.Subscribed -> {
                    sendViewEvent(
                        ViewEvents.NavigateToWorkspace(
                            userStatus.workspaceId,
                            userStatus
                        )
                    )
                }
                is UserStatus.PaymentError -> {
                    sendViewEvent(
                        ViewEvents.NavigateToWorkspace(
                            userStatus.workspaceId,
                            userStatus
                        )
                    )
                }
                else -> sendViewEvent(ViewEvents.NavigateToSelectHub)
            }
        }
    }

    /**
     * Called by the activity only after onboarding returns, which completes the path that
     * extraInitializationSteps started.
     */
    fun onOnboardingShown() {
        showNextScreen()
    }
}
