/*
 * Registers Koin definitions for scheduled turns: the two use cases and the session are app-wide
 * singletons, while the view model is created inside the fragment's scope with parameters supplied
 * by the caller.
 */
package com.melnemex.feature.turnscheduled.presentation

import com.melnemex.feature.turnscheduled.data.session.DefaultTurnScheduledSession
import com.melnemex.feature.turnscheduled.domain.session.TurnScheduledSession
import com.melnemex.feature.turnscheduled.domain.usecase.GetProviderTimetablesFilteredUseCase
import com.melnemex.feature.turnscheduled.domain.usecase.GetProviderTimetablesUseCaseByRange
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val turnScheduledModule = module {
    single {
        GetProviderTimetablesUseCaseByRange(providerTimetableRepository = get())
    }
    single {
        GetProviderTimetablesFilteredUseCase()
    }
    // Bound to the interface type, so every injection site asking for TurnScheduledSession shares
    // one DefaultTurnScheduledSession instance.
    single<TurnScheduledSession> {
        DefaultTurnScheduledSession()
    }

    scope<TurnScheduledFragment> {
        // Params is not resolved from the graph; the fragment must pass it when requesting the
        // view model, or resolution fails.
        viewModel { (params: TurnScheduledViewModel.Params) ->
            TurnScheduledViewModel(
                turnScheduledSession = get(),
                getProviderTimetablesUseCaseByRange = get(),
                getProviderTimetablesFilteredUseCase = get(),
                analyticsTrackerComponent = get(),
                turnRepository = get(),
                errorTrackerComponent = get(),
                params = params
            )
        }
    }
}
