package com.melnemex.feature.turndetail.presentation.detail

import com.melnemex.feature.turndetail.domain.GetCustomerWaitingTimeForCurrentProvider

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val turnDetailModule = module {
    // A factory, so it asks the provider of the vertical whose session is bound when the screen opens.
    factory { GetCustomerWaitingTimeForCurrentProvider(get(), get()) }

    // The view model lives in the fragment's scope, and its params are supplied when it is
    // resolved.
    scope<TurnDetailFragment> {
        viewModel { (params: TurnDetailViewModel.Params) ->
            TurnDetailViewModel(get(), get(), get(), get(), get(), params)
        }
    }
}
