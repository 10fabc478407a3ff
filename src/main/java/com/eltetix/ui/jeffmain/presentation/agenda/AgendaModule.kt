/*
 * Koin module that wires the agenda screen: it builds the network datasources, repositories and
 * use cases from ApiService.getService, then provides AgendaViewModel inside AgendaFragment's
 * scope. All definitions except the datasource are singletons, so every consumer shares one
 * instance. Some dependencies (user session, analytics tracker, user-status use case) are not
 * declared here, so resolution fails at runtime unless another loaded module provides them.
 */
package com.eltetix.ui.jeffmain.presentation.agenda

import com.melnemex.core.network.services.AgendaApiService
import com.melnemex.fit.data.datasource.FitProviderLocalDatasource
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.LaundryProductsApiService
import com.eltetix.data.network.remote.RecommendationsApiService
import com.eltetix.managers.CartManager
import com.eltetix.ui.jeffmain.data.datasource.AgendaNetworkDatasource
import com.eltetix.ui.jeffmain.data.repository.DefaultAgendaRepository
import com.eltetix.ui.jeffmain.data.repository.RecommendationImplRepository
import com.eltetix.ui.jeffmain.domain.AgendaRepository
import com.eltetix.ui.jeffmain.domain.usecase.GetRecommendationListUseCase
import com.eltetix.ui.laundrymain.data.repository.LaundryProductsRepositoryImpl
import com.eltetix.ui.laundrymain.domain.usecase.GetLaundryProductByGlobalProductUseCase
import com.eltetix.ui.orderhistory.data.network.LogisticsTrackingApiService
import com.eltetix.ui.orderhistory.data.service.NetworkLogisticTrackingService
import com.eltetix.ui.orderhistory.domain.service.LogisticTrackingService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val agendaModule = module {

    // A factory builds a new datasource on each lookup, but its only consumer here is the single
    // repository below, so in practice one instance is created.
    factory {
        AgendaNetworkDatasource(
            ApiService.getService(
                AgendaApiService::class.java
            )
        )
    }

    single<LogisticTrackingService> {
        NetworkLogisticTrackingService(
            ApiService.getService(
                LogisticsTrackingApiService::class.java
            )
        )
    }

    // The explicit type argument makes Koin look up the datasource definition above rather than
    // infer it from the constructor.
    single<AgendaRepository> { DefaultAgendaRepository(get<AgendaNetworkDatasource>()) }

    single {
        RecommendationImplRepository(ApiService.getService(RecommendationsApiService::class.java))
    }
    single {
        // userSession is resolved by the constructor parameter's type, while the other two
        // arguments name their definitions explicitly.
        GetRecommendationListUseCase(
            recommendationImplRepository = get<RecommendationImplRepository>(),
            userSession = get(),
            // The provider session is resolved through the fit local datasource definition
            providerUserSession = get<FitProviderLocalDatasource>()
        )
    }

    single {
        LaundryProductsRepositoryImpl(
            service = ApiService.getService(LaundryProductsApiService::class.java)
        )
    }

    single {
        GetLaundryProductByGlobalProductUseCase(
            laundryProductsRepositoryImpl = get<LaundryProductsRepositoryImpl>(),
            userSession = get()
        )
    }

    // One CartManager is shared by everything that injects it once this module is loaded.
    single {
        CartManager()
    }


    // The view model can only be resolved from an AgendaFragment scope, while its singleton
    // dependencies come from the root scope.
    scope<AgendaFragment> {
        viewModel {
            AgendaViewModel(
                agendaRepository = get(),
                logisticTrackingService = get(),
                analyticsTracker = get(),
                getRecommendationListUseCase = get(),
                getLaundryProductByGlobalProductUseCase = get(),
                getUserStatusUseCase = get()
            )
        }
    }
}
