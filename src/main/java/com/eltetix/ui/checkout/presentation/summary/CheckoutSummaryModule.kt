/*
 * Koin bindings resolved only inside a CheckoutSummaryBottomSheetDialog scope.
 */
package com.eltetix.ui.checkout.presentation.summary

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val checkoutSummaryModule = module {
    scope<CheckoutSummaryBottomSheetDialog> {
        // Scoped, so one retriever instance is reused per dialog scope.
        scoped { CheckoutSummaryProductResourceRetriever(get(),get()) }
        viewModel { CheckoutSummaryViewModel(get(),get(),get()) }
    }
}
