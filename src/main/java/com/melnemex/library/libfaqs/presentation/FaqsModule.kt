/*
 * Registers FaqsViewModel inside the Koin scope named after FaqsActivity, with its repository and
 * error tracker resolved from Koin.
 */
package com.melnemex.library.libfaqs.presentation

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val faqsModule = module {

    // FaqsViewModel is scoped to FaqsActivity
    scope(named<FaqsActivity>()) {
        viewModel {
            FaqsViewModel(
                faqsRepository = get(),
                errorTrackerComponent = get()
            )
        }
    }
}
