/*
 * Declares Koin bindings scoped to CountryActivity. The two country use cases are built fresh on
 * each request, and a CountryViewModel receives its dependencies by type.
 */
package com.eltetix.ui.welcome.selectcountry

import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.localization.LocalizationService
import com.eltetix.infrastructure.usecases.GetDeviceCountryUseCase
import com.eltetix.infrastructure.usecases.SetNewCountryUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val countryModule = module {
    scope<CountryActivity> {
        factory { GetDeviceCountryUseCase(androidApplication()) }
        factory { SetNewCountryUseCase(get<LocalizationService>(), get<UserSession>()) }
        viewModel {
            // Each get() resolves by the type of the matching constructor parameter.
            CountryViewModel(
                get(),
                get(),
                get()
            )
        }
    }
}
