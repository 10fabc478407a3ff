/*
 * Registers with Koin one app-wide user session kept in private shared preferences, and a
 * RelaxMainViewModel built inside RelaxMainActivity's scope.
 */
package com.melnemex.relax.ui.main

import android.content.Context
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.relax.data.service.SharedPreferencesRelaxUserSession
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val relaxMainModule = module {

    // Every ProviderUserSession request gets this same instance.
    single<ProviderUserSession> {
        val sharedPreferences =
            androidApplication().getSharedPreferences("JeffRelaxUser", Context.MODE_PRIVATE)
        SharedPreferencesRelaxUserSession(sharedPreferences)
    }

    scope<RelaxMainActivity> {
        viewModel {
            // Each get() is resolved by its parameter's type.
            RelaxMainViewModel(get(),get(),get(),get(),get())
        }
    }
}
