@file:JvmName("BeautyServicesDetailModuleKt")

package com.melnemex.beauty.ui.services.presentation.detail

import com.melnemex.core.domain.model.beauty.BeautyService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val beautyServicesDetailModule = module {
    scope<BeautyServicesDetailFragment> {
        // Destructuring order must match the fragment's parametersOf(beautyService, customerId):
        // service first, then customer id.
        viewModel { (beautyService: BeautyService, customerId: String) ->
            BeautyServicesDetailViewModel(get(), get(), get(), get(), get(), beautyService, customerId, get())
        }
    }
}
