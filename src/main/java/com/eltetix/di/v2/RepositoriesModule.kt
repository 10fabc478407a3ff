/*
 * Binds repository interfaces to concrete implementations as Koin singletons, so each repository
 * is built once and shared. Each constructor dependency is resolved with get from datasources
 * registered in other modules. Koin reports a missing one only when that repository is first
 * requested.
 */
package com.eltetix.di.v2

import com.melnemex.core.data.datasource.TurnNetworkDatasource
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.data.repository.DefaultCountriesRepository
import com.melnemex.core.data.repository.DefaultTurnRepository
import com.melnemex.core.domain.repositories.PaymentMethodsRepository
import com.melnemex.core.domain.repository.CountriesRepository
import com.melnemex.core.domain.repository.TurnRepository
import com.melnemex.feature.selecthub.data.datasource.ProviderAssignmentNetworkDatasource
import com.melnemex.feature.selecthub.data.repository.NetworkOnlyProviderRepository
import com.melnemex.feature.selecthub.data.repository.ProviderAssignmentRepository
import org.koin.dsl.module

/**
 * Koin dependency injection module for Repositories
 */
val repositoriesModule = module {

    single<CountriesRepository> { DefaultCountriesRepository(firebaseDatasource = get<RemoteConfigFirebaseDatasource>()) }

    // This is registered under its own concrete type, so consumers must ask for
    // PaymentMethodsRepository itself, not an interface.
    single { PaymentMethodsRepository() }
    single<TurnRepository> { DefaultTurnRepository(datasource = get<TurnNetworkDatasource>()) }

    // Select Hub repositories
    single<ProviderAssignmentRepository> { NetworkOnlyProviderRepository(datasource = get<ProviderAssignmentNetworkDatasource>()) }
}
