/*
 * Runs an email sign-up form: it keeps the typed user data, the chosen phone prefix and the
 * validation errors in one immutable state, and it reports one-off screen actions as events. Each
 * field handler replaces its field and clears only its own kind of error. Pressing register
 * validates the data. Depending on a remote-config flag, it then asks for phone verification or
 * creates the customer at once. Creation chains create, address update, currency update, login and
 * session opening as Either steps. The first Left stops the chain and is turned into an error
 * event. handlePhoneVerificationSuccess resumes creation with the full number.
 */
package com.eltetix.ui.authentication.presentation.emailsignup

import androidx.lifecycle.viewModelScope
import arrow.core.Validated
import arrow.core.flatMap
import arrow.core.extensions.either.applicative.just
import arrow.core.extensions.either.monad.flatTap
import arrow.core.getOrElse
import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.melnemex.core.domain.repository.CountryPhonePrefixRepository
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.base.presentation.old_viewmodel.JeffViewModel
import com.eltetix.ui.authentication.data.analytics.EmailRegisterEvents
import com.eltetix.ui.authentication.data.analytics.SignUpEvents
import com.eltetix.ui.authentication.data.dto.exception.UserEmailAlreadyRegisteredException
import com.eltetix.ui.authentication.data.dto.exception.UserPhoneAlreadyRegisteredException
import com.eltetix.ui.authentication.domain.model.NewUserInfo
import com.eltetix.ui.authentication.domain.model.PhoneVerificationMethod
import com.eltetix.ui.authentication.domain.usecase.EmailPasswordSignUpUseCase
import com.eltetix.ui.authentication.domain.usecase.LoginCustomerUseCase
import com.eltetix.ui.authentication.domain.usecase.NewUserInfoValidationUseCase
import com.eltetix.ui.authentication.domain.usecase.OpenUserSessionUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrencyForNewCountryUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrentCustomerAddressIfChangedUseCase
import kotlinx.coroutines.launch

class EmailSignUpViewModel(
    private val validateNewUserInfo: NewUserInfoValidationUseCase,
    private val createNewCustomer: EmailPasswordSignUpUseCase,
    private val remoteConfigFirebaseDatasource: RemoteConfigFirebaseDatasource,
    private val updateCurrentCustomerAddressIfChanged: UpdateCurrentCustomerAddressIfChangedUseCase,
    private val updateCurrencyForNewCountry: UpdateCurrencyForNewCountryUseCase,
    private val loginCustomer: LoginCustomerUseCase,
    private val openUserSession: OpenUserSessionUseCase,
    private val userSession: UserSession,
    private val phonePrefixRepository: CountryPhonePrefixRepository,
    private val eventTracker: AnalyticsTrackerComponent,
    private val errorTracker: ErrorTrackerComponent
) : JeffViewModel<EmailSignUpViewModel.ViewState, EmailSignUpViewModel.ViewEvents>() {

    /**
     * selectedCountryPhonePrefix has no default, so getInitialViewState must supply it, while the
     * other fields start empty or false.
     */
    data class ViewState(
        val selectedCountryPhonePrefix: CountryPhonePrefix,
        val newUserInfo: NewUserInfo = NewUserInfo(),
        val userInfoErrors: List<NewUserInfoValidationUseCase.Errors> = listOf(),
        val areTermsAndConditionsAccepted: Boolean = false,
        val isLoading: Boolean = false
    ) {

        /**
         * This is only a filled-in check plus terms acceptance; it runs no validation, so a true
         * value can still lead to errors when register is pressed.
         */
        val canSignUp: Boolean
            get() = areTermsAndConditionsAccepted && newUserInfo.isFilled()
    }

    // One Time Events
    sealed class ViewEvents {

        object ShowCountrySelector : ViewEvents()

        data class ShowPhoneVerification(
            val phone: String,
            val country: CountryPhonePrefix
        ) : ViewEvents()

        /**
         * These three error events are chosen by exception type when customer creation fails; any
         * other failure maps to ShowRegistrationUnknownError.
         */
        object ShowEmailAlreadyRegisteredError : ViewEvents()

        object ShowPhoneAlreadyRegisteredError : ViewEvents()

        object ShowRegistrationUnknownError : ViewEvents()

        object NavigateToHome : ViewEvents()
    }

    override suspend fun extraInitializationSteps() {
        eventTracker.trackEvent(EmailRegisterEvents.NavigationViewRegister)
    }

    override suspend fun getInitialViewState(): ViewState =
        ViewState(
            selectedCountryPhonePrefix = phonePrefixRepository.getCurrentCountryPhonePrefix().getOrElse {
                // If the current country's prefix can't be resolved, the first known prefix is
                // used, so at least one prefix must be available.
                phonePrefixRepository.getAllPhonePrefixes().first()
            },
        )

    fun handleEmailChanged(email: String) {
        viewModelScope.launch {
            updateViewState {
                copy(
                    newUserInfo = newUserInfo.copy(email = email),
                    userInfoErrors = userInfoErrors.filter {
                        it !is NewUserInfoValidationUseCase.Errors.InvalidEmailFormat
                    }
                )
            }
        }
    }

    fun handlePasswordChanged(password: String) {
        viewModelScope.launch {
            updateViewState {
                copy(
                    newUserInfo = newUserInfo.copy(password = password),
                    userInfoErrors = userInfoErrors.filter {
                        it !is NewUserInfoValidationUseCase.Errors.InvalidPassword
                    }
                )
            }
        }
    }

    fun handleNameChanged(name: String) {
        viewModelScope.launch {
            updateViewState {
                copy(
                    newUserInfo = newUserInfo.copy(name = name),
                    userInfoErrors = userInfoErrors.filter {
                        it !is NewUserInfoValidationUseCase.Errors.InvalidName
                    }
                )
            }
        }
    }

    fun handleLastNameChanged(lastName: String) {
        viewModelScope.launch {
            updateViewState {
                copy(
                    newUserInfo = newUserInfo.copy(lastName = lastName),
                    userInfoErrors = userInfoErrors.filter {
                        it !is NewUserInfoValidationUseCase.Errors.InvalidLastName
                    }
                )
            }
        }
    }

    fun handlePhoneChanged(phone: String) {
        viewModelScope.launch {
            updateViewState {
                copy(
                    newUserInfo = newUserInfo.copy(phone = phone),
                    userInfoErrors = userInfoErrors.filter {
                        it !is NewUserInfoValidationUseCase.Errors.InvalidPhoneFormat
                    }
                )
            }
        }
    }

    fun handleTermsAndConditionsChanged(accepted: Boolean) {
        // Only checking the box is tracked; unchecking just updates state, which turns canSignUp
        // false.
        if (accepted) eventTracker.trackEvent(EmailRegisterEvents.ActionClickCheckTerms)
        updateViewState { copy(areTermsAndConditionsAccepted = accepted) }
    }

    fun handleRegisterPressed() {
        eventTracker.trackEvent(EmailRegisterEvents.ActionClickRegisterFinal)
        viewModelScope.launch {
            val state = viewState
            // Validation reads the state as it is when the coroutine runs, checking the data
            // together with the selected prefix.
            when (val validated = validateNewUserInfo(state.newUserInfo, state.selectedCountryPhonePrefix)) {
                is Validated.Valid -> {
                    val validInfo = validated.a
                    // A failed remote-config read counts as false, so sign-up then goes ahead
                    // without phone verification.
                    val isPhoneVerificationSecretActivated =
                        remoteConfigFirebaseDatasource.getPhoneVerificationSecretActivated().getOrElse { false }
                    if (isPhoneVerificationSecretActivated) {
                        // The raw phone and the prefix are sent separately; they are joined only
                        // in handlePhoneVerificationSuccess.
                        sendViewEvent(
                            ViewEvents.ShowPhoneVerification(
                                phone = state.newUserInfo.phone,
                                country = state.selectedCountryPhonePrefix
                            )
                        )
                    } else {
                        createNewCustomerAndLogin(validInfo, PhoneVerificationMethod.NONE)
                    }
                }
                is Validated.Invalid -> updateViewState { copy(userInfoErrors = validated.e.toList()) }
            }
        }
    }

    fun handlePhoneVerificationSuccess(
        phone: String,
        country: CountryPhonePrefix,
        method: PhoneVerificationMethod
    ) {
        viewModelScope.launch {
            // The prefix is put directly before the number, so prefix +34 and phone 600111222 give
            // +34600111222; the rest of the data comes from the current state and is not validated
            // again here.
            val validInfo = viewState.newUserInfo.copy(phone = "${country.phonePrefix}$phone")
            createNewCustomerAndLogin(validInfo, method)
        }
    }

    private suspend fun createNewCustomerAndLogin(
        newUserInfo: NewUserInfo,
        phoneVerificationMethod: PhoneVerificationMethod
    ) {
        // Loading is set before the chain and reset only on failure; on success it stays true
        // while navigation to home happens.
        updateViewState { copy(isLoading = true) }
        // The address step ignores the created customer and yields the customer passed on. The
        // currency update's result is wrapped by just() as a success, so it can't fail the chain,
        // and flatTap passes the customer through unchanged. It uses the customer's countryCode,
        // or the session's if that is null. Login is called with true, then the session is opened.
        // On a Left, the error is tracked, loading is cleared and a matching error event is sent.
        // The early return then skips navigation.
        createNewCustomer(newUserInfo, phoneVerificationMethod, userSession.countryCode)
            .flatMap { updateCurrentCustomerAddressIfChanged() }
            .flatTap { customer ->
                updateCurrencyForNewCountry(customer.countryCode ?: userSession.countryCode).just()
            }
            .flatMap { customer ->
                loginCustomer(customer, true)
            }
            .flatMap { customer -> openUserSession(customer) }
            .fold(
                ifRight = { },
                ifLeft = { error ->
                    eventTracker.trackEvent(SignUpEvents.CustomerRegisterError.Email)
                    updateViewState { copy(isLoading = false) }
                    sendViewEvent(
                        when (error) {
                            is UserEmailAlreadyRegisteredException -> ViewEvents.ShowEmailAlreadyRegisteredError
                            is UserPhoneAlreadyRegisteredException -> ViewEvents.ShowPhoneAlreadyRegisteredError
                            else -> ViewEvents.ShowRegistrationUnknownError
                        }
                    )
                    errorTracker.trackError(error)
                    return
                }
            )

        // Reached only when every step in the chain returned Right.
        sendViewEvent(ViewEvents.NavigateToHome)
    }

    fun handleCountrySelectorPressed() {
        viewModelScope.launch { sendViewEvent(ViewEvents.ShowCountrySelector) }
    }

    fun handleSelectedCountryChanged(country: CountryPhonePrefix) {
        // Changing the country neither clears InvalidPhoneFormat errors nor validates again; the
        // new prefix is checked on the next register press.
        updateViewState { copy(selectedCountryPhonePrefix = country) }
    }
}
