/*
 * Base view model for Google and Facebook sign-up on any screen state S. Each flow starts with a
 * press handler that asks the screen to launch the provider, then its success handler signs up
 * with the backend. That handler updates address and currency, logs the customer in, and then
 * either routes to phone verification or opens the session and goes home. The success handlers set
 * showSocialSignUpFail. The later steps in handleSocialSignUpSuccess and
 * handlePhoneVerificationSuccess rely on it to show the error of the provider that started the
 * flow.
 */
package com.eltetix.ui.authentication.presentation

import androidx.lifecycle.viewModelScope
import arrow.core.Either
import arrow.core.extensions.either.applicative.just
import arrow.core.extensions.either.monad.flatTap
import arrow.core.flatMap
import arrow.core.getOrElse
import arrow.core.right
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.domain.model.misc.customer.Customer
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.domain.model.SocialUserSignUpState
import com.eltetix.ui.authentication.domain.usecase.LoginCustomerUseCase
import com.eltetix.ui.authentication.domain.usecase.OpenUserSessionUseCase
import com.eltetix.ui.authentication.domain.usecase.SocialSignUpUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrencyForNewCountryUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrentCustomerAddressIfChangedUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCustomerPhoneNumberUseCase
import kotlinx.coroutines.launch

/**
 * Subclasses pick the state type S; the ViewEvents set and the whole sign-up pipeline are shared
 * by all of them.
 */
abstract class SocialAuthenticationViewModel<S : Any>(
    private val socialSignUpUseCase: SocialSignUpUseCase,
    private val updateCurrentCustomerAddressIfChanged: UpdateCurrentCustomerAddressIfChangedUseCase,
    private val updateCustomerPhoneNumberUseCase: UpdateCustomerPhoneNumberUseCase,
    private val updateCurrencyForNewCountry: UpdateCurrencyForNewCountryUseCase,
    private val loginCustomer: LoginCustomerUseCase,
    private val openUserSession: OpenUserSessionUseCase,
    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource,
    val userSession: UserSession,
    protected val eventTracker: AnalyticsTrackerComponent,
    protected val errorTracker: ErrorTrackerComponent
) : JeffViewModel<S, SocialAuthenticationViewModel.ViewEvents>() {

    /**
     * One-shot events for the screen: the Start events launch the provider login, the Show events
     * display its error, and the rest navigate.
     */
    interface ViewEvents {
        object StartFacebookSignUp : ViewEvents
        object ShowFacebookError : ViewEvents
        object StartGoogleSignUp : ViewEvents
        object ShowGoogleError : ViewEvents
        data class NavigateToPhoneVerification(val customer: Customer, val phoneNumber: String) : ViewEvents
        object NavigateToHome : ViewEvents
    }

    /**
     * The event is sent from a coroutine in viewModelScope, so it is cancelled together with the
     * view model.
     */
    open fun handleGoogleSignUpPressed() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.StartGoogleSignUp)
        }
    }

    open fun handleGoogleSignUpFail() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.ShowGoogleError)
        }
    }

    /**
     * Shows the error of the social sign-up in progress, also when the phone update after its
     * verification fails.
     */
    private var showSocialSignUpFail: () -> Unit = {}

    /**
     * A Left from the backend sign-up is passed straight to the last fold. On Right, the
     * customer's address is updated, the currency is updated as a side step, and the customer is
     * logged in. The new-customer flag is true only for NotRegistered. The result is paired with
     * the sign-up state so the success branch can choose between verification and home.
     */
    fun handleGoogleSignUpSuccess(result: GoogleSignInAccount) {
        // Set before launching, so a later failure to open the session or update the phone also
        // shows the Google error.
        showSocialSignUpFail = { handleGoogleSignUpFail() }
        viewModelScope.launch {
            socialSignUpUseCase.signUpWithGoogle(result).fold(
                { Either.left(it) },
                { user ->
                    updateCurrentCustomerAddressIfChanged().flatTap {
                        // just() wraps whatever the currency update returns as a success, so that
                        // result never turns the chain into a failure. A customer with a null
                        // countryCode uses the session's country instead.
                        updateCurrencyForNewCountry(it.countryCode ?: userSession.countryCode)
                            .just()
                    }.flatMap { customer ->
                        loginCustomer(customer, user is SocialUserSignUpState.NotRegistered)
                            .map { customer to user }
                    }
                }
            ).fold({
                // Any failure in the chain, from sign-up through login, shows the Google error and
                // is then reported to the error tracker.
                handleGoogleSignUpFail()
                errorTracker.trackError(it)
            }, { (customer, userSignUpState) ->
                handleSocialSignUpSuccess(customer, userSignUpState)
            })
        }
    }

    open fun handleFacebookSignUpPressed() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.StartFacebookSignUp)
        }
    }

    open fun handleFacebookSignUpFail() {
        viewModelScope.launch {
            sendViewEvent(ViewEvents.ShowFacebookError)
        }
    }

    /**
     * Same pipeline as the Google flow, except that the backend sign-up uses the Facebook access
     * token string.
     */
    fun handleFacebookSignUpSuccess(result: LoginResult) {
        // From here on, session or phone-update failures show the Facebook error.
        showSocialSignUpFail = { handleFacebookSignUpFail() }
        viewModelScope.launch {
            socialSignUpUseCase.signUpWithFacebook(result.accessToken!!.token!!).fold(
                { Either.left(it) },
                { user ->
                    updateCurrentCustomerAddressIfChanged().flatTap {
                        updateCurrencyForNewCountry(it.countryCode ?: userSession.countryCode)
                            .just()
                    }.flatMap { customer ->
                        loginCustomer(customer, user is SocialUserSignUpState.NotRegistered)
                            .map { customer to user }
                    }
                }
            ).fold({
                handleFacebookSignUpFail()
                errorTracker.trackError(it)
            }, { (customer, userSignUpState) ->
                handleSocialSignUpSuccess(customer, userSignUpState)
            })
        }
    }

    private suspend fun handleSocialSignUpSuccess(
        customer: Customer,
        userSignUpState: SocialUserSignUpState
    ) {
        // Verification runs only for users who were not already registered and only if the remote
        // flag is on; a failed flag read counts as off. With && the flag is not read at all for
        // AlreadyRegistered. For example, NotRegistered with the flag on goes to verification, and
        // AlreadyRegistered always goes to opening the session.
        val phoneVerificationActivated = userSignUpState !is SocialUserSignUpState.AlreadyRegistered
                && remoteConfigFirebaseDatasource.getPhoneVerificationSecretActivated().getOrElse { false }
        when {
            phoneVerificationActivated -> {
                sendViewEvent(ViewEvents.NavigateToPhoneVerification(customer, customer.phoneNumber ?: ""))
            }
            else -> {
                // The session is opened here only when verification is skipped; otherwise
                // handlePhoneVerificationSuccess opens it. A failure to open it shows the sign-up
                // error instead of going home.
                openUserSession(customer).fold({
                    showSocialSignUpFail()
                    errorTracker.trackError(it)
                }) { sendViewEvent(ViewEvents.NavigateToHome) }
            }
        }
    }

    /**
     * Runs once the phone is verified. The number is saved first and the session is opened only if
     * that succeeds. Either failure shows the error stored by the sign-up that started this flow,
     * or does nothing if no success handler ran in this view model.
     */
    fun handlePhoneVerificationSuccess(
        customer: Customer,
        phone: String,
        country: CountryPhonePrefix,
        method: PhoneVerificationMethod
    ) {
        viewModelScope.launch {
            updateCustomerPhoneNumberUseCase.invoke(customer, phone, country, method).flatMap { openUserSession(it) }.fold(
                {
                    showSocialSignUpFail()
                    errorTracker.trackError(it)
                    Either.left(it)
                },
                { customer ->
                    sendViewEvent(ViewEvents.NavigateToHome)
                    customer.right()
                }
            )
        }
    }
}
