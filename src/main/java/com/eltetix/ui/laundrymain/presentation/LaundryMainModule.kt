/*
 * Registers, for LaundryMainActivity's scope, a subscription-status use case and a view model
 * built from dependencies that Koin resolves.
 */
package com.eltetix.ui.laundrymain.presentation

import com.eltetix.ui.laundrymain.domain.GetUserSubscriptionStatus
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val laundryMainModule = module {
    scope<LaundryMainActivity> {

        // Created once per activity scope and reused within it.
        scoped { GetUserSubscriptionStatus() }

        viewModel {
            // Each get() is resolved by its constructor parameter's type.
            LaundryMainViewModel(
                get(),
                get(),
                get(),
                get(),
                get(),
                get()
            )
        }
    }
}
