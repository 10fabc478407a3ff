/*
 * Koin module that scopes the confirmation view model to the fragment, passing one resolved
 * dependency and the first injected parameter, the fragment's Params.
 */
package com.melnemex.feature.turndetail.presentation.cancellation.confirmation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val turnCancellationConfirmationModule = module {
    scope<TurnCancellationConfirmationFragment> {
        viewModel { params ->
            TurnCancellationConfirmationViewModel(
                get(),
                params.component1()
            )
        }
    }
}
