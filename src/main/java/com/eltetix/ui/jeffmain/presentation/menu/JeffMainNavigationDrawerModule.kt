/*
 * Registers a Koin definition that builds JeffMainMenuViewModel inside the JeffMainMenuFragment
 * scope, resolving its session, analytics tracker, error tracker and card service from the
 * container.
 */
package com.eltetix.ui.jeffmain.presentation.menu

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.jeffmain.domain.JeffCardService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val jeffMainNavigationDrawerModule = module {
    // Because it is declared under this scope, the view model resolves only through a
    // JeffMainMenuFragment scope, not from the root scope.
    scope<JeffMainMenuFragment> {
        viewModel {
            JeffMainMenuViewModel(
                userSession = get<UserSession>(),
                eventTracker = get<AnalyticsTrackerComponent>(),
                errorTracker = get<ErrorTrackerComponent>(),
                jeffCardService = get<JeffCardService>()
            )
        }
    }
}
