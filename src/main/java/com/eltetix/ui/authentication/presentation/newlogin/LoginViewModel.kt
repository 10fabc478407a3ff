/*
 * Drives the email-and-password login screen on top of the shared social authentication base
 * class. Text edits replace fields in an immutable ViewState. A login press first validates the
 * input, then runs login, address update, currency update, customer login and session opening as a
 * chain of Either steps. The chain stops at the first Left. Outcomes reach the UI as one-off view
 * events, and each user action and failure is also sent to the analytics tracker.
 */
package com.eltetix.ui.authentication.presentation.newlogin

import androidx.lifecycle.viewModelScope
import arrow.core.extensions.either.applicative.just
import arrow.core.extensions.either.monad.flatTap
import arrow.core.flatMap
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.authentication.data.analytics.SignUpEvents
import com.eltetix.ui.authentication.domain.usecase.EmailLoginValidationUseCase
import com.eltetix.ui.authentication.domain.usecase.EmailPasswordLoginUseCase
import com.eltetix.ui.authentication.domain.usecase.LoginCustomerUseCase
import com.eltetix.ui.authentication.domain.usecase.OpenUserSessionUseCase
import com.eltetix.ui.authentication.domain.usecase.SocialSignUpUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrencyForNewCountryUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrentCustomerAddressIfChangedUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCustomerPhoneNumberUseCase
import com.eltetix.ui.authentication.presentation.SocialAuthenticationViewModel
import kotlinx.coroutines.launch

/**
 * Constructor parameters marked private val are used directly in this class; the rest are only
 * handed to the base class.
 */
@Suppress("LongParameterList")
class LoginViewModel(
    private val isValidLoginUseCase: EmailLoginValidationUseCase,
    private val emailPasswordLoginUseCase: EmailPasswordLoginUseCase,
    socialSignUpUseCase: SocialSignUpUseCase,
    private val updateCurrentCustomerAddressIfChanged: UpdateCurrentCustomerAddressIfChangedUseCase,
    updateCustomerPhoneNumberUseCase: UpdateCustomerPhoneNumberUseCase,
    private val updateCurrencyForNewCountry: UpdateCurrencyForNewCountryUseCase,
    private val loginCustomer: LoginCustomerUseCase,
    private val openUserSession: OpenUserSessionUseCase,
    userSession: UserSession,
    remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource,
    eventTracker: AnalyticsTrackerComponent,
    errorTracker: ErrorTrackerComponent,
) : SocialAuthenticationViewModel<LoginViewModel.ViewState>(
    socialSignUpUseCase = socialSignUpUseCase,
    updateCurrentCustomerAddressIfChanged = updateCurrentCustomerAddressIfChanged,
    updateCustomerPhoneNumberUseCase = updateCustomerPhoneNumberUseCase,
    updateCurrencyForNewCountry = updateCurrencyForNewCountry,
    loginCustomer = loginCustomer,
    openUserSession = openUserSession,
    remoteConfigFirebaseDatasource = remoteConfigFirebaseDatasource,
    userSession = userSession,
    eventTracker = eventTracker,
    errorTracker = errorTracker,
) {

    /**
     * Both fields start empty, so canLogin is false until the user types an email and a password.
     */
    override suspend fun getInitialViewState(): ViewState = ViewState(
        email = "",
        password = "",
        isLoading = false,
    )

    override suspend fun extraInitializationSteps() {
        eventTracker.trackEvent(SignUpEvents.NavigationViewLogin)
    }

    fun handleEmailChanged(email: String) {
        updateViewState { copy(email = email) }
    }

    fun handlePasswordChanged(password: String) {
        updateViewState { copy(password = password) }
    }

    fun handleLoginPressed() {
        eventTracker.trackEvent(SignUpEvents.ActionClickButtonEmailLogin)
        viewModelScope.launch {
            // Reads email and password once, so every later step after suspension uses the same
            // values even if the user keeps typing.
            val email = viewState.email
            val password = viewState.password
            // A validation Left sends only InvalidEmailInfo and leaves isLoading untouched, so the
            // loading flag is raised only for input that passed validation.
            isValidLoginUseCase(email, password).fold({ error ->
                sendViewEvent(ViewEvents.InvalidEmailInfo(error = error))
            }) {
                // Setting isLoading makes canLogin false while the request chain runs.
                updateViewState { copy(isLoading = true) }
                // Each flatMap runs only on Right. For the currency step, just() wraps its result
                // as Right, so that step never stops the chain. The currency update uses the
                // customer's countryCode, or the session's code when that is null.
                emailPasswordLoginUseCase(email, password)
                    .flatMap {
                        // Ignores the login result; the chain continues with the customer returned
                        // by the address update.
                        updateCurrentCustomerAddressIfChanged()
                    }
                    // Keeps the customer; the currency update only runs as a side effect
                    .flatTap { customer ->
                        updateCurrencyForNewCountry(customer.countryCode ?: userSession.countryCode).just()
                    }
                    .flatMap { loginCustomer(it, false) }
                    .flatMap { openUserSession(it) }
                    .fold({ error ->
                        sendViewEvent(ViewEvents.ShowEmailLoginError)
                        eventTracker.trackEvent(SignUpEvents.CustomerLoginError.Email)
                        // Clearing isLoading lets canLogin turn true again so the user can retry.
                        // This reset happens only in the failure branch.
                        updateViewState { copy(isLoading = false) }
                        errorTracker.trackError(error)
                    }) { customer ->
                        handleEmailPasswordLoginSuccess(customer)
                    }
            }
        }
    }

    /**
     * The session is already open when NavigateToHome is sent.
     */
    private suspend fun handleEmailPasswordLoginSuccess(customer: Customer) {
        sendViewEvent(SocialAuthenticationViewModel.ViewEvents.NavigateToHome)
    }

    fun handleForgotPasswordPressed() {
        // The forgot-password click is tagged with the session's country code before navigation.
        eventTracker.trackEvent(SignUpEvents.ActionClickForgotPassword(userSession.countryCode))
        // sendViewEvent is a suspend function, so it needs a coroutine even for this single event.
        viewModelScope.launch {
            sendViewEvent(ViewEvents.NavigateToRestorePassword)
        }
    }

    override fun handleGoogleSignUpPressed() {
        // The base handler runs first, then the login-specific event is tracked; the other three
        // overrides below follow the same order.
        super.handleGoogleSignUpPressed()
        eventTracker.trackEvent(SignUpEvents.ActionClickButtonGoogleLogin)
    }

    override fun handleGoogleSignUpFail() {
        super.handleGoogleSignUpFail()
        eventTracker.trackEvent(SignUpEvents.CustomerLoginError.Google)
    }

    override fun handleFacebookSignUpPressed() {
        super.handleFacebookSignUpPressed()
        eventTracker.trackEvent(SignUpEvents.ActionClickButtonFacebookLogin)
    }

    override fun handleFacebookSignUpFail() {
        super.handleFacebookSignUpFail()
        eventTracker.trackEvent(SignUpEvents.CustomerLoginError.Facebook)
    }

    data class ViewState(
        val email: String,
        val password: String,
        val isLoading: Boolean = false,
    ) {
        /**
         * For example, with email "a@b" and password "x", canLogin is true while isLoading is
         * false and false once it is true; either field empty also gives false.
         */
        val canLogin: Boolean
            get() = email.isNotEmpty() && password.isNotEmpty() && !isLoading
    }

    /**
     * Extends the base event type, so screen-specific events and shared ones like NavigateToHome
     * go through the same sendViewEvent.
     */
    sealed class ViewEvents : SocialAuthenticationViewModel.ViewEvents {

        /**
         * Carries the validation error so the screen can show a message that fits it.
         */
        data class InvalidEmailInfo(val error: EmailLoginValidationUseCase.Errors) :
            ViewEvents()

        object ShowEmailLoginError : ViewEvents()

        object NavigateToRestorePassword : ViewEvents()
    }
}
