/*
 * Maps social sign-in view events from SocialAuthenticationViewModel onto navigator calls and
 * error displays, through a default method that any implementing screen shares. The callbacks
 * given to the navigator send Facebook, Google and phone verification outcomes back into the view
 * model's handle methods. Implementers supply only the two error display methods.
 */
package com.eltetix.ui.authentication.presentation

import com.eltetix.ui.authentication.presentation.SocialAuthenticationViewModel.ViewEvents

interface SocialAuthenticationViewEventsHandler {

    /**
     * Returns true for each of the six events it handles, even when navigator is null and nothing
     * happens. It returns false for any other event, so the caller can handle that event itself.
     */
    fun <S : Any> handleSocialAuthenticationViewEvent(
        viewEvents: ViewEvents,
        navigator: AuthenticationNavigator?,
        viewModel: SocialAuthenticationViewModel<S>
    ): Boolean {
        return when (viewEvents) {
            ViewEvents.StartFacebookSignUp -> {
                navigator?.attemptFacebookSignUp(
                    onFailure = { viewModel.handleFacebookSignUpFail() },
                    onSuccess = { viewModel.handleFacebookSignUpSuccess(it) }
                )
                true
            }
            ViewEvents.StartGoogleSignUp -> {
                navigator?.attemptGoogleSignUp(
                    onFailure = { viewModel.handleGoogleSignUpFail() },
                    onSuccess = { viewModel.handleGoogleSignUpSuccess(it) }
                )
                true
            }
            is ViewEvents.NavigateToPhoneVerification -> {
                // Passes a null prefix. viewEvents.customer is captured in the closure and handed
                // to the view model together with the verified phone, prefix and method.
                navigator?.navigateToPhoneVerification(viewEvents.phoneNumber, null) { phone, code, verificationMethod ->
                    viewModel.handlePhoneVerificationSuccess(viewEvents.customer, phone, code, verificationMethod)
                }
                true
            }
            ViewEvents.NavigateToHome -> {
                navigator?.navigateToHome()
                true
            }
            ViewEvents.ShowFacebookError -> {
                showFacebookAuthenticationError()
                true
            }
            ViewEvents.ShowGoogleError -> {
                showGoogleAuthenticationError()
                true
            }
            else -> false
        }
    }

    fun showGoogleAuthenticationError()

    fun showFacebookAuthenticationError()
}
