/*
 * Koin module that, inside the RelaxSelectHubActivity scope, binds the view model and render that
 * the generic select-hub screen asks for by their base types. override = true lets these bindings
 * replace earlier ones for the same types.
 */
package com.melnemex.relax.ui.selecthub

import com.melnemex.feature.selecthub.presentation.SelectHubBaseRender
import com.melnemex.feature.selecthub.presentation.SelectHubViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val relaxSelectHubModule = module(override = true) {
    scope<RelaxSelectHubActivity> {
        // Params are supplied by the caller when the view model is requested, and every other
        // dependency is taken from the graph.
        viewModel<SelectHubViewModel<*>> { (params: SelectHubViewModel.Params) ->
            RelaxSelectHubViewModel(
                providerAssignmentRepository = get(),
                geoRetrieverRepository = get(),
                locationRepository = get(),
                getProviderWaitingTime = get(),
                providerTimetableRepository = get(),
                placesManager = get(),
                providerUserSession = get(),
                calculateDistanceBetweenLocationsUseCase = get(),
                analyticsTracker = get(),
                params = params
            )
        }
        factory<SelectHubBaseRender<*>> {
            RelaxSelectHubRender()
        }
    }
}
