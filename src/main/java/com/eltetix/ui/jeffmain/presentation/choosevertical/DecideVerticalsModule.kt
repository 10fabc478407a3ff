/*
 * Registers DecideVerticalsViewModel with Koin inside the DecideVerticalsFragment scope, so it is
 * resolved only within that fragment's scope. Each dependency is fetched from the graph by type,
 * and creation fails if any of them is not defined.
 */
package com.eltetix.ui.jeffmain.presentation.choosevertical

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.session.UserSession
import com.melnemex.feature.verticalnotavailable.domain.usecase.GetAvailableScalersForCountryUseCase
import com.melnemex.feature.verticalnotavailable.domain.usecase.GetAvailableVerticalsForCountryUseCase
import com.eltetix.ui.main.welcome.domain.GetUserPendingActions
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val decideVerticalModule = module {
    scope<DecideVerticalsFragment> {
        viewModel {
            // The arguments are positional, so the order of these get calls must match the order
            // of the view model's constructor parameters.
            DecideVerticalsViewModel(
                get<GetAvailableVerticalsForCountryUseCase>(),
                get<GetAvailableScalersForCountryUseCase>(),
                get<GetUserPendingActions>(),
                get<UserSession>(),
                get<AnalyticsTrackerComponent>(),
                get<ErrorTrackerComponent>()
            )
        }
    }
}
