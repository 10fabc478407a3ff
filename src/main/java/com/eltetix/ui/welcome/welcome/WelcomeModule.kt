/*
 * Registers the welcome screen's use cases and view model in a Koin scope keyed to
 * WelcomeActivity, so they resolve only inside that activity's scope.
 */
package com.eltetix.ui.welcome.welcome

import com.eltetix.infrastructure.usecases.GetDeviceCountryUseCase
import com.eltetix.infrastructure.usecases.SetNewCountryUseCase
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

val welcomeModule = module {
    scope(TypeQualifier(WelcomeActivity::class)) {

        // Each factory builds a new instance on every request instead of caching one.
        factory { GetDeviceCountryUseCase(androidApplication()) }
        factory { SetNewCountryUseCase(get(), get()) }
        viewModel {
            WelcomeViewModel(get(), get(), get())
        }
    }
}
