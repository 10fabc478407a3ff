/*
 * Koin module that wires the select-hub screen for the Fit activity, binding Fit implementations
 * to the generic base types that shared select-hub code requests.
 */
package com.melnemex.fit.di

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.domain.repository.LocationRepository
import com.melnemex.feature.selecthub.data.repository.ProviderAssignmentRepository
import com.melnemex.feature.selecthub.domain.usecase.CalculateDistanceBetweenLocationsUseCase
import com.melnemex.feature.selecthub.presentation.SelectHubBaseRender
import com.melnemex.feature.selecthub.presentation.SelectHubViewModel
import com.melnemex.fit.data.datasource.FitProviderLocalDatasource
import com.melnemex.fit.presentation.selecthub.FitSelectHubActivity
import com.melnemex.fit.presentation.selecthub.FitSelectHubRender
import com.melnemex.fit.presentation.selecthub.FitSelectHubViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * With override enabled, these definitions may replace existing definitions of the same types
 * instead of failing at load.
 */
val fitSelectHubModule = module(override = true) {
    scope<FitSelectHubActivity> {
        // Callers must supply a SelectHubViewModel.Params as the first injection parameter; the
        // destructuring pulls it out and passes it last to the constructor.
        viewModel<SelectHubViewModel<*>> { (params: SelectHubViewModel.Params) ->
            FitSelectHubViewModel(
                get<ProviderAssignmentRepository>(),
                get<GeoRetrieverRepository>(),
                get<LocationRepository>(),
                get<PlacesManager>(),
                // The local datasource doubles as the provider user session
                get<FitProviderLocalDatasource>(),
                get<CalculateDistanceBetweenLocationsUseCase>(),
                get<AnalyticsTrackerComponent>(),
                params
            )
        }
        // As a factory, each request builds a new FitSelectHubRender, which needs no injected
        // dependencies.
        factory<SelectHubBaseRender<*>> { FitSelectHubRender() }
    }
}
