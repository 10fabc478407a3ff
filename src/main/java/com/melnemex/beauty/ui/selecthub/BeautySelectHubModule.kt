/*
 * Registers the beauty hub selection screen with Koin. Inside the scope tied to
 * BeautySelectHubActivity, it binds the shared SelectHubViewModel and SelectHubBaseRender types to
 * their beauty versions. Outside any scope, it provides a single BeautyOrderRepository instance
 * backed by the network datasource.
 */
package com.melnemex.beauty.ui.selecthub

import com.melnemex.beauty.ui.services.data.datasource.BeautyOrderNetworkDatasource
import com.melnemex.beauty.ui.services.data.repository.DefaultBeautyOrderNetworkRepository
import com.melnemex.beauty.ui.services.domain.BeautyOrderRepository
import com.melnemex.feature.selecthub.presentation.SelectHubBaseRender
import com.melnemex.feature.selecthub.presentation.SelectHubViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.TypeQualifier
import org.koin.dsl.module

/**
 * override = true lets these definitions replace earlier ones bound to the same types when the
 * module is loaded.
 */
val beautySelectHubModule = module(override = true) {

    // ViewModel
    scope(TypeQualifier(BeautySelectHubActivity::class)) {
        // Params cannot be resolved from the container, so the caller passes them as the first
        // parameter when it requests the view model; every other argument is resolved with get().
        viewModel<SelectHubViewModel<*>> { (params: SelectHubViewModel.Params) ->
            BeautySelectHubViewModel(
                providerAssignmentRepository = get(),
                geoRetrieverRepository = get(),
                locationRepository = get(),
                providerTimetableRepository = get(),
                placesManager = get(),
                session = get(),
                getProviderWaitingTime = get(),
                calculateDistanceBetweenLocationsUseCase = get(),
                analyticsTrackerComponent = get(),
                errorTrackerComponent = get(),
                scheduledTurnBeautyExperimentRepository = get(),
                params = params
            )
        }
        // factory builds a new render on each request, so its lateinit card section is never
        // shared between activity instances.
        factory<SelectHubBaseRender<*>> { BeautySelectHubRender() }
    }

    // Order repository
    single<BeautyOrderRepository> {
        DefaultBeautyOrderNetworkRepository(get<BeautyOrderNetworkDatasource>())
    }
}
