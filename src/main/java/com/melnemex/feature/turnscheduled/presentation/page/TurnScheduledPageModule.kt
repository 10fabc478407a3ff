/*
 * Registers the page's view model with Koin inside the fragment's scope, taking the session and
 * analytics tracker from the graph and the day's params from the caller.
 */
package com.melnemex.feature.turnscheduled.presentation.page

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val turnScheduledPageModule = module {
    scope<TurnScheduledPageFragment> {
        viewModel { (params: TurnScheduledPageViewModel.Params) ->
            TurnScheduledPageViewModel(
                turnScheduledSession = get(),
                analyticsTrackerComponent = get(),
                params = params,
            )
        }
    }
}
