/*
 * Provides BeautyMainViewModel inside BeautyMainActivity's Koin scope, resolving its five
 * constructor arguments with get().
 */
package com.melnemex.beauty.ui.main

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val beautyMainModule = module {
    scope<BeautyMainActivity> { // NOSONAR kotlin:S6313
        viewModel { BeautyMainViewModel(get(), get(), get(), get(), get()) }
    }
}
