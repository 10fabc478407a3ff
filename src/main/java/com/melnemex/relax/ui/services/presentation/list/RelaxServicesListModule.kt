/*
 * Registers a Koin view-model factory for RelaxServicesListViewModel that is available only inside
 * the scope named after RelaxServicesListFragment.
 */
package com.melnemex.relax.ui.services.presentation.list

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val relaxServicesListModule = module {

    scope(named<RelaxServicesListFragment>()) {
        // Params are not resolved from the graph, so whoever requests the view model must pass
        // them as parameters.
        viewModel { (params: RelaxServicesListViewModel.Params) ->
            RelaxServicesListViewModel(
                relaxProviderServicesRepository = get(),
                providerUserSession = get(),
                localizationService = get(),
                eventTracker = get(),
                errorTrackerComponent = get(),
                params = params
            )
        }
    }
}
