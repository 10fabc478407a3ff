/*
 * Binds LanguageViewModel inside the Koin scope named for LanguageFragment, the scope its
 * lifecycleScope resolves from.
 */
package com.eltetix.ui.main.language

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val languageModule = module {
    scope(named<LanguageFragment>()){
        viewModel { LanguageViewModel(get(), get(), get(), get()) }
    }
}
