/*
 * Koin module for the social sign-up screen. Inside the SignUpFragment scope it declares the
 * sign-up use cases as factories, so each get() builds a new instance. It also declares a
 * SignUpViewModel whose constructor arguments are all looked up by type.
 */
package com.eltetix.ui.authentication.presentation.signup

import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.authentication.domain.repository.CustomerRepository
import com.eltetix.ui.authentication.domain.service.AuthenticationService
import com.eltetix.ui.authentication.domain.service.DeviceTokenService
import com.eltetix.ui.authentication.domain.usecase.LoginCustomerUseCase
import com.eltetix.ui.authentication.domain.usecase.OpenUserSessionUseCase
import com.eltetix.ui.authentication.domain.usecase.SocialSignUpUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrencyForNewCountryUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCustomerPhoneNumberUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val signUpModule = module {

    // Resolved through the SignUpFragment scope, as the login and e-mail sign-up screens do.
    scope<SignUpFragment> {

        // Domain
        factory { SocialSignUpUseCase(authenticationService = get<AuthenticationService>()) }
        // A factory, not a single: every resolution builds a new use case, so no instance is
        // shared between the view model and other consumers.
        factory { UpdateCurrencyForNewCountryUseCase(userSession = get<UserSession>()) }
        factory { UpdateCustomerPhoneNumberUseCase(customerRepository = get<CustomerRepository>()) }
        // Needs three collaborators, each looked up by type from this scope or its parents.
        factory {
            LoginCustomerUseCase(
                deviceTokenService = get<DeviceTokenService>(),
                localizationService = get<LocalizationService>(),
                userSession = get<UserSession>()
            )
        }
        factory { OpenUserSessionUseCase(customerRepository = get<CustomerRepository>()) }

        // ViewModels
        viewModel {
            // Every argument is matched by its parameter type alone, so each of those types needs
            // a definition reachable from this scope, or resolution fails at the moment the view
            // model is created.
            SignUpViewModel(
                socialSignUpUseCase = get(),
                updateCurrentCustomerAddressIfChanged = get(),
                updateCustomerPhoneNumberUseCase = get(),
                updateCurrencyForNewCountry = get(),
                loginCustomer = get(),
                openUserSession = get(),
                remoteConfigFirebaseDatasource = get(),
                userSession = get(),
                eventTrackerComponent = get(),
                errorTracker = get()
            )
        }
    }
}
