/*
 * Registers Koin definitions inside the WorksSelectHubActivity scope, so that when the shared
 * select-hub screen asks for its base view model and render types, it receives the works versions.
 */
package com.melnemex.works.presentation.selecthub

import com.melnemex.feature.selecthub.presentation.SelectHubBaseRender
import com.melnemex.feature.selecthub.presentation.SelectHubViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * With override set to true, these definitions can replace ones of the same type that are already
 * registered, rather than causing a clash when the modules are loaded.
 */
val worksSelectHubModule = module(override = true) {
    scope<WorksSelectHubActivity> {
        // The view model is bound under the base type SelectHubViewModel<*>. Its Params object is
        // read from the first parameter passed at injection time.
        viewModel<SelectHubViewModel<*>> { (params: SelectHubViewModel.Params) ->
            WorksSelectHubViewModel(
                getWorkspaceUseCase = get(),
                providerAssignmentRepository = get(),
                geoRetrieverRepository = get(),
                locationRepository = get(),
                placesManager = get(),
                providerUserSession = get(),
                calculateDistanceUseCase = get(),
                analyticsTracker = get(),
                params = params,
            )
        }

        // As a factory, this creates a new render each time it is resolved.
        factory<SelectHubBaseRender<*>> {
            WorksSelectHubRender()
        }
    }
}
