/*
 * Registers Koin singletons for the select-hub feature: network services feed datasources,
 * datasources feed repositories, and use cases sit on top. Each get() is resolved by type when a
 * definition is first requested, so declaration order here does not matter.
 */
package com.melnemex.feature.selecthub.presentation

import com.melnemex.core.data.datasource.LocationNetworkDatasource
import com.melnemex.core.data.datasource.ProviderTimetableNetworkDatasource
import com.melnemex.core.data.legacy.PlacesManager
import com.melnemex.core.data.repository.DefaultLocationRepository
import com.melnemex.core.data.repository.DefaultProviderTimetableRepository
import com.melnemex.core.data.repository.GeolocationNetworkDatasource
import com.melnemex.core.domain.repository.LocationRepository
import com.melnemex.core.domain.repository.ProviderTimetableRepository
import com.melnemex.core.network.services.LocationService
import com.melnemex.core.network.services.ProviderTimetableService
import com.melnemex.feature.selecthub.domain.usecase.CalculateDistanceBetweenLocationsUseCase
import com.melnemex.feature.selecthub.domain.usecase.GetProviderWaitingTime
import org.koin.dsl.module

val selectHubModule = module {
    single {
        // Resolves the provider session and the turn repository
        GetProviderWaitingTime(
            get(),
            get(),
        )
    }

    // Bound as LocationRepository, so consumers asking for that interface receive this default
    // implementation.
    single<LocationRepository> {
        DefaultLocationRepository(
            datasource = get()
        )
    }

    // Bound as ProviderTimetableRepository in the same way.
    single<ProviderTimetableRepository> {
        DefaultProviderTimetableRepository(
            datasource = get()
        )
    }

    // The service comes from its factory rather than from Koin, so it is created once, together
    // with this singleton.
    single {
        LocationNetworkDatasource(
            service = LocationService.Factory.newInstance()
        )
    }

    single {
        ProviderTimetableNetworkDatasource(
            service = ProviderTimetableService.Factory.newInstance()
        )
    }

    single {
        GeolocationNetworkDatasource(
            googleApiService = get()
        )
    }

    // The explicit type argument fixes which definition get() resolves instead of inferring it.
    single {
        PlacesManager(get<GeolocationNetworkDatasource>())
    }

    single {
        CalculateDistanceBetweenLocationsUseCase()
    }
}
