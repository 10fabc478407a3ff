package com.melnemex.fit.di

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.FitSubscriptionStatus
import com.melnemex.core.session.data.UserAccount
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.presentation.congrats.FitCongratsActivity
import com.melnemex.fit.presentation.congrats.FitCongratsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module exposing [FitCongratsViewModel] at the
 * [FitCongratsActivity] scope.
 *
 * The VM takes two definition parameters supplied at the injection site:
 * - `providerId: String`
 * - `status: FitSubscriptionStatus`
 *
 * The [AnalyticsTrackerComponent], [FitProviderRepository] and
 * [UserAccount] args are resolved from the scope.
 */
val fitCongratsModule: Module = module(createdAtStart = false) {
    // Only a scope created for FitCongratsActivity can resolve this definition; requesting the
    // view model outside that scope fails.
    scope<FitCongratsActivity> {
        // Parameters bind by position, so the injection site must pass providerId first and status
        // second; a wrong order or a missing value fails when the view model is resolved.
        viewModel { (providerId: String, status: FitSubscriptionStatus) ->
            FitCongratsViewModel(
                analyticsTrackerComponent = get<AnalyticsTrackerComponent>(),
                fitProviderRepository = get<FitProviderRepository>(),
                userAccount = get<UserAccount>(),
                providerId = providerId,
                status = status,
            )
        }
    }
}
