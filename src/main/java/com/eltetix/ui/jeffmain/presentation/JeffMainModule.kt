/*
 * Koin module that, inside the JeffMainActivity scope, builds JeffMainViewModel from six
 * dependencies Koin resolves by type, plus a flag the caller supplies.
 */
package com.eltetix.ui.jeffmain.presentation

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val jeffMainScreenModule = module {
    single { ErrorTrackerComponent::class.java }

    scope<JeffMainActivity> {
        // The flag is a runtime parameter, so the requester must pass it with parametersOf; it is
        // not resolved from the graph.
        viewModel { (startingWithAgenda: Boolean) ->
            JeffMainViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                startingWithAgenda)
        }
    }
}
