/*
 * Registers the Koin bindings scoped to AskPhoneActivity: a TurnAddressSession backed by the user
 * preferences file, and an AskPhoneViewModel built from seven injected dependencies plus
 * caller-supplied Params.
 */
package com.melnemex.feature.turnscheduled.presentation

import android.content.Context
import com.melnemex.feature.turnscheduled.data.datasource.TurnAddressLocalDataSource
import com.melnemex.feature.turnscheduled.domain.session.TurnAddressSession
import com.melnemex.generic.data.prefs.PreferencesKeys
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val askPhoneModule = module {
    scope(named<AskPhoneActivity>()) {
        // A factory builds a new TurnAddressLocalDataSource on each request within this scope,
        // each wrapping the same private SharedPreferences file.
        factory<TurnAddressSession> {
            TurnAddressLocalDataSource(
                androidContext().getSharedPreferences(
                    PreferencesKeys.User.key,
                    Context.MODE_PRIVATE
                )
            )
        }
        // Params is destructured from the parameters given when the view model is requested.
        viewModel { (params: AskPhoneViewModel.Params) ->
            AskPhoneViewModel(get(), get(), get(), get(), get(), get(), get(), params)
        }
    }
}
