/*
 * Registers Koin bindings for the subscription screen: one shared GetHasTaxesUseCase, and a
 * FitSubscriptionViewModel tied to FitSubscriptionFragment that receives that use case along with
 * its other dependencies from the container.
 */
package com.melnemex.fit.di

import com.melnemex.core.analytics.appsflyer.AppsFlyerFitEvent
import com.melnemex.fit.data.datasource.FitProviderLocalDatasource
import com.melnemex.fit.domain.usecase.GetHasTaxesUseCase
import com.melnemex.fit.presentation.subscription.FitSubscriptionFragment
import com.melnemex.fit.presentation.subscription.FitSubscriptionViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * With override false, a second definition of the same type in another loaded module fails loading
 * instead of replacing this one; createdAtStart false delays creation until first requested.
 */
val fitSubscriptionModule = module(override = false, createdAtStart = false) {
    single<GetHasTaxesUseCase> {
        GetHasTaxesUseCase(
            providerUserSession = get<FitProviderLocalDatasource>(),
            providerTaxesRepository = get()
        )
    }

    // The view model lives in the fragment's scope, so it is resolved only through that scope.
    scope<FitSubscriptionFragment> {
        viewModel {
            FitSubscriptionViewModel(
                renewalErrorsUseCase = get(),
                providerUserSession = get<FitProviderLocalDatasource>(),
                subscriptionRepository = get(),
                couponPreferences = get(),
                paymentPreferences = get(),
                analyticsTrackerComponent = get(),
                paymentRepository = get(),
                stripe = get(),
                errorTrackerComponent = get(),
                appsFlyerEvent = AppsFlyerFitEvent,
                userSession = get(),
                getHasTaxesUseCase = get()
            )
        }
    }
}
