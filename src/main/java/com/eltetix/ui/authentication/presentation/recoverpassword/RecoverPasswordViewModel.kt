/*
 * Drives the recover-password screen. It keeps the typed email and loading/success flags in view
 * state, and it checks the email before asking the authentication service to send reset
 * instructions. The outcome is reported through one-shot view events, and analytics records the
 * screen opening and each press, including the email.
 */
package com.eltetix.ui.authentication.presentation.recoverpassword

import androidx.lifecycle.viewModelScope
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.generic.util.validator.IsEmailValidUseCase
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.authentication.data.analytics.RecoverPasswordEvents
import com.eltetix.ui.authentication.domain.service.AuthenticationService
import kotlinx.coroutines.launch

class RecoverPasswordViewModel(
    private val isEmailValidUseCase: IsEmailValidUseCase,
    private val authenticationService: AuthenticationService,
    private val eventTracker: AnalyticsTrackerComponent
) : JeffViewModel<RecoverPasswordViewModel.ViewState, RecoverPasswordViewModel.ViewEvents>() {

    override suspend fun getInitialViewState() = ViewState(email = "")

    override suspend fun extraInitializationSteps() {
        eventTracker.trackEvent(RecoverPasswordEvents.NavigationViewForgotPassword)
    }

    fun handleEmailChanged(email: String) = updateViewState {
        copy(email = email)
    }

    fun handleRecoverPasswordPressed() {
        viewModelScope.launch {
            // The email is read once at launch, so edits made while the request runs do not change
            // what is tracked or sent.
            val email = viewState.email

            // tracking
            eventTracker.trackEvent(RecoverPasswordEvents.ActionClickRestorePassword(email = email))

            // start restore password
            updateViewState { copy(isLoading = true) }
            // isLoading is cleared before the error event so canRecoverPassword can turn true
            // again once the user corrects the email.
            if (!isEmailValidUseCase(email)) {
                updateViewState { copy(isLoading = false) }
                sendViewEvent(ViewEvents.InvalidEmailError)

                return@launch
            }

            // Success state is set only after this call returns, and isSuccess then keeps
            // canRecoverPassword false, so no second request can start from this screen.
            authenticationService.sendForgotPasswordInstructions(email)
            updateViewState { copy(isLoading = false, isSuccess = true) }
            sendViewEvent(ViewEvents.RecoverPasswordSuccess)
        }
    }

    data class ViewState(val email: String, val isLoading: Boolean = false, val isSuccess: Boolean = false) {
        // recovery needs an email and is blocked while loading or after success
        val canRecoverPassword: Boolean get() = email.isNotEmpty() && !isLoading && !isSuccess
    }

    sealed class ViewEvents {

        object RecoverPasswordSuccess : ViewEvents()

        object InvalidEmailError : ViewEvents()

    }

}
