/*
 * Registers HelpCategoriesViewModel in the HelpCategoriesFragment scope, with its single
 * constructor argument resolved by Koin.
 */
package com.eltetix.ui.help.presentation.helpCategories

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val helpCategoriesModule = module {
    scope(named<HelpCategoriesFragment>()) {
        viewModel {
            HelpCategoriesViewModel(
                get()
            )
        }
    }
}
