/*
 * Wires the login screen's dependencies with Koin, inside a scope tied to LoginFragment. Factory
 * definitions build the login use cases from services, repositories and the user session resolved
 * with get(). The view model definition then pulls those use cases, plus remote config, analytics,
 * error tracking and the user session, into one LoginViewModel. Nothing is built when the module
 * loads; each object is created only when something in the fragment's scope requests it.
 */
package com.eltetix.ui.authentication.presentation.newlogin

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.authentication.domain.repository.CustomerRepository
import com.eltetix.ui.authentication.domain.service.AuthenticationService
import com.eltetix.ui.authentication.domain.service.DeviceTokenService
import com.eltetix.ui.authentication.domain.usecase.EmailLoginValidationUseCase
import com.eltetix.ui.authentication.domain.usecase.EmailPasswordLoginUseCase
import com.eltetix.ui.authentication.domain.usecase.LoginCustomerUseCase
import com.eltetix.ui.authentication.domain.usecase.OpenUserSessionUseCase
import com.eltetix.ui.authentication.domain.usecase.SocialSignUpUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrencyForNewCountryUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrentCustomerAddressIfChangedUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCustomerPhoneNumberUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val loginModule = module {

    // These definitions resolve only through a scope created for a LoginFragment; Koin looks up
    // anything not declared here in the root definitions.
    scope<LoginFragment> {

        // Domain
        factory {
            SocialSignUpUseCase(
                authenticationService = get<AuthenticationService>()
            )
        }
        factory {
            UpdateCurrencyForNewCountryUseCase(
                userSession = get<UserSession>()
            )
        }
        factory {
            UpdateCustomerPhoneNumberUseCase(
                customerRepository = get<CustomerRepository>()
            )
        }
        factory {
            LoginCustomerUseCase(
                deviceTokenService = get<DeviceTokenService>(),
                localizationService = get<LocalizationService>(),
                userSession = get<UserSession>()
            )
        }
        factory {
            OpenUserSessionUseCase(
                customerRepository = get<CustomerRepository>()
            )
        }
        factory {
            // This use case needs no injected dependencies, so its factory calls the constructor
            // directly.
            EmailLoginValidationUseCase()
        }
        factory {
            EmailPasswordLoginUseCase(
                authenticationService = get<AuthenticationService>()
            )
        }

        //ViewModels
        viewModel {
            LoginViewModel(
                isValidLoginUseCase = get<EmailLoginValidationUseCase>(),
                emailPasswordLoginUseCase = get<EmailPasswordLoginUseCase>(),
                socialSignUpUseCase = get<SocialSignUpUseCase>(),
                updateCurrencyForNewCountry = get<UpdateCurrencyForNewCountryUseCase>(),
                updateCustomerPhoneNumberUseCase = get<UpdateCustomerPhoneNumberUseCase>(),
                updateCurrentCustomerAddressIfChanged = get<UpdateCurrentCustomerAddressIfChangedUseCase>(),
                loginCustomer = get<LoginCustomerUseCase>(),
                openUserSession = get<OpenUserSessionUseCase>(),
                remoteConfigFirebaseDatasource = get<RemoteConfigFirebaseDatasource>(),
                eventTracker = get<AnalyticsTrackerComponent>(),
                userSession = get<UserSession>(),
                errorTracker = get<ErrorTrackerComponent>()
            )
        }
    }
}
