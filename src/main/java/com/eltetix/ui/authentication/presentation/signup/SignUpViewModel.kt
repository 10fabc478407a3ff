/*
 * Sets up the sign-up entry screen on top of the shared social-authentication flow, adding
 * analytics and navigation of its own. The screen keeps no state of its own, so it uses a single
 * empty view state. Its social sign-up overrides call the base class first and then track an
 * event, so tracking never replaces the shared behaviour. Button presses are sent as view events
 * from coroutines in viewModelScope. Swipes through the onboarding pages are tracked using two
 * private fields that remember the last page seen and whether the first swipe callback has already
 * been skipped.
 */
package com.eltetix.ui.authentication.presentation.signup

import androidx.lifecycle.viewModelScope

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.authentication.data.analytics.SignUpEvents
import com.eltetix.ui.authentication.domain.usecase.LoginCustomerUseCase
import com.eltetix.ui.authentication.domain.usecase.OpenUserSessionUseCase
import com.eltetix.ui.authentication.domain.usecase.SocialSignUpUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrencyForNewCountryUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrentCustomerAddressIfChangedUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCustomerPhoneNumberUseCase
import com.eltetix.ui.authentication.presentation.SocialAuthenticationViewModel

import kotlinx.coroutines.launch

class SignUpViewModel(
    socialSignUpUseCase: SocialSignUpUseCase,
    updateCurrentCustomerAddressIfChanged: UpdateCurrentCustomerAddressIfChangedUseCase,
    updateCustomerPhoneNumberUseCase: UpdateCustomerPhoneNumberUseCase,
    updateCurrencyForNewCountry: UpdateCurrencyForNewCountryUseCase,
    loginCustomer: LoginCustomerUseCase,
    openUserSession: OpenUserSessionUseCase,
    remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource,
    userSession: UserSession,
    eventTrackerComponent: AnalyticsTrackerComponent,
    errorTracker: ErrorTrackerComponent,
) : SocialAuthenticationViewModel<SignUpViewModel.EmptyViewState>(
    socialSignUpUseCase = socialSignUpUseCase,
    updateCurrentCustomerAddressIfChanged = updateCurrentCustomerAddressIfChanged,
    updateCustomerPhoneNumberUseCase = updateCustomerPhoneNumberUseCase,
    updateCurrencyForNewCountry = updateCurrencyForNewCountry,
    loginCustomer = loginCustomer,
    openUserSession = openUserSession,
    remoteConfigFirebaseDatasource = remoteConfigFirebaseDatasource,
    userSession = userSession,
    eventTracker = eventTrackerComponent,
    errorTracker = errorTracker,
) {

    /**
     * A single object is used because there is nothing on this screen to render from state.
     */
    object EmptyViewState

    override suspend fun getInitialViewState() = EmptyViewState

    override suspend fun extraInitializationSteps() {
        // Records the screen-view event, tagged with the session's current country code.
        eventTracker.trackEvent(event = SignUpEvents.NavigationViewSignUp(countryCode = userSession.countryCode))
    }

    /**
     * Navigates user to Email SignUp screen
     */
    fun handleEmailSignUpPressed() {
        // The click is tracked right away, while the navigation event is sent later from a
        // launched coroutine.
        eventTracker.trackEvent(event = SignUpEvents.ActionClickRegister(countryCode = userSession.countryCode))
        viewModelScope.launch {
            sendViewEvent(ViewEvents.NavigateToEmailSignUp)
        }
    }

    fun handleLoginPressed() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.NavigateToLogin)
        }
    }

    override fun handleGoogleSignUpPressed() {
        // Calling super first keeps the shared Google sign-up flow unchanged, and the click is
        // tracked afterwards.
        super.handleGoogleSignUpPressed()
        eventTracker.trackEvent(event = SignUpEvents.ActionClickButtonGoogleRegister)
    }

    override fun handleGoogleSignUpFail() {
        super.handleGoogleSignUpFail()
        // Failures are tracked separately for each provider, so Google and Facebook errors show up
        // as distinct events.
        eventTracker.trackEvent(event = SignUpEvents.CustomerRegisterError.Google)
    }

    override fun handleFacebookSignUpPressed() {
        super.handleFacebookSignUpPressed()
        eventTracker.trackEvent(event = SignUpEvents.ActionClickButtonFacebookRegister)
    }

    override fun handleFacebookSignUpFail() {
        super.handleFacebookSignUpFail()
        eventTracker.trackEvent(event = SignUpEvents.CustomerRegisterError.Facebook)
    }

    /**
     * Together these fields tell forward swipes from backward ones. The first call to
     * handleOnboardingSwipe is ignored and also leaves previousPage at 0. For example, the calls
     * 0, 1, 0 track nothing, then a forward swipe to page 2, then a back swipe to page 1.
     */
    private var previousPage = 0
    private var avoidFirstSwipeTrack = true
    fun handleOnboardingSwipe(newPage: Int) {
        if (avoidFirstSwipeTrack) {
            avoidFirstSwipeTrack = false
        } else {
            // When newPage equals previousPage, it is counted as a back swipe because only a
            // strictly larger page counts as forward.
            if (newPage > previousPage) {
                // The page index starts at 0 but is reported starting at 1.
                eventTracker.trackEvent(event = SignUpEvents.ActionSwipeOnboardingPage(page = newPage + 1))
            } else {
                eventTracker.trackEvent(event = SignUpEvents.ActionSwipeBackOnboardingPage(page = newPage + 1))
            }
            previousPage = newPage
        }
    }

    /**
     * These events extend the base ViewEvents type so they can go through the same sendViewEvent
     * path as the shared social-auth events.
     */
    sealed class ViewEvents : SocialAuthenticationViewModel.ViewEvents {
        object NavigateToEmailSignUp : ViewEvents()
        object NavigateToLogin : ViewEvents()
    }
}
