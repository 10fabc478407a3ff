/*
 * Wires the email sign-up screen for Koin: its use cases and view model live in a scope bound to
 * EmailSignUpFragment. Use cases are factories, rebuilt on every request, and the view model
 * receives them along with further services resolved by type through get().
 */
package com.eltetix.ui.authentication.presentation.emailsignup

import com.eltetix.ui.authentication.domain.usecase.EmailPasswordSignUpUseCase
import com.eltetix.ui.authentication.domain.usecase.LoginCustomerUseCase
import com.eltetix.ui.authentication.domain.usecase.NewUserInfoValidationUseCase
import com.eltetix.ui.authentication.domain.usecase.OpenUserSessionUseCase
import com.eltetix.ui.authentication.domain.usecase.UpdateCurrencyForNewCountryUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val emailSignUpModule: Module = module {
    // Definitions here resolve only inside a scope tied to EmailSignUpFragment, not from the root
    // scope.
    scope<EmailSignUpFragment> {
        factory { NewUserInfoValidationUseCase() }
        factory { UpdateCurrencyForNewCountryUseCase(get()) }
        factory { LoginCustomerUseCase(get(), get(), get()) }
        factory { OpenUserSessionUseCase(get()) }
        factory { EmailPasswordSignUpUseCase(get(), get(), get()) }
        // Each get() resolves by the parameter's type; a type with no definition fails when the
        // view model is created.
        viewModel {
            EmailSignUpViewModel(
                phonePrefixRepository = get(),
                validateNewUserInfo = get(),
                createNewCustomer = get(),
                remoteConfigFirebaseDatasource = get(),
                updateCurrentCustomerAddressIfChanged = get(),
                updateCurrencyForNewCountry = get(),
                loginCustomer = get(),
                openUserSession = get(),
                userSession = get(),
                eventTracker = get(),
                errorTracker = get(),
            )
        }
    }
}
