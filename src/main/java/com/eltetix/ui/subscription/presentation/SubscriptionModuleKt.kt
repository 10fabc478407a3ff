/*
 * Registers SubscriptionViewModel inside a scope bound to SubscriptionActivity, so each activity
 * instance gets its own view model built from one injected dependency.
 */
package com.eltetix.ui.subscription.presentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val subscriptionModule: Module = module {
    scope<SubscriptionActivity> {
        viewModel {
            SubscriptionViewModel(
                get()
            )
        }
    }
}
