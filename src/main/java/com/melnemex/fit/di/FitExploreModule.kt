/*
 * Declares the Explore screen's view model inside a Koin scope tied to ExploreFragment, so it can
 * only be resolved from that fragment's scope.
 */
package com.melnemex.fit.di

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.model.fit.DayRepresentationRetriever
import com.melnemex.fit.domain.repository.FitProviderRepository
import com.melnemex.fit.domain.usecase.GetUserSubscriptionStatusUseCase
import com.melnemex.fit.presentation.explore.ExploreFragment
import com.melnemex.fit.presentation.explore.ExploreViewModel

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val fitExploreModule = module {
    scope<ExploreFragment> {
        // providerId is not in the graph, so the fragment must pass it as a definition parameter
        // (parametersOf) when it requests the view model. The other dependencies are resolved by
        // type from the loaded modules.
        viewModel { (providerId: String) ->
            ExploreViewModel(
                fitProviderRepository = get<FitProviderRepository>(),
                dayRepresentationRetriever = get<DayRepresentationRetriever>(),
                getUserSubscriptionStatusUseCase = get<GetUserSubscriptionStatusUseCase>(),
                analyticsTrackerComponent = get<AnalyticsTrackerComponent>(),
                providerId = providerId
            )
        }
    }
}
