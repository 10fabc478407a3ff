/*
 * Koin bindings, scoped to PhoneVerificationFragment, that build its view model from the
 * fragment's phone and prefix plus four injected dependencies.
 */
package com.eltetix.ui.authentication.presentation.phoneverification

import com.melnemex.core.domain.model.misc.CountryPhonePrefix
import com.eltetix.ui.authentication.domain.usecase.PhoneNumberValidationUseCase
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val phoneVerificationModule = module {
    scope<PhoneVerificationFragment> {
        // A new validation use case is created each time one is requested.
        factory { PhoneNumberValidationUseCase() }
        viewModel { (phone: String?, prefix: CountryPhonePrefix?) ->
            PhoneVerificationViewModel(
                phone.orEmpty(),
                prefix,
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
