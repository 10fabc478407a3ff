/*
 * Tells Koin how to build the turn cancellation view model from a repository, two trackers and
 * parameters supplied by the caller.
 */
package com.melnemex.feature.turndetail.presentation.cancellation.main

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.repository.TurnRepository
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val turnCancellationMainModule = module {
    // Inside the fragment's scope, so it resolves only through that fragment's scope.
    scope<TurnCancellationMainFragment> {
        // The caller must pass Params, for example via parametersOf.
        viewModel { (params: TurnCancellationMainViewModel.Params) ->
            TurnCancellationMainViewModel(
                get<TurnRepository>(),
                get<AnalyticsTrackerComponent>(),
                get<ErrorTrackerComponent>(),
                params
            )
        }
    }
}
