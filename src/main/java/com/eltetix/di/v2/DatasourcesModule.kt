/*
 * Registers data sources and repositories with Koin so other code can inject them. Most
 * network-backed objects wrap a service from ApiService; some take their inputs from the container
 * through get(). Koin resolves a definition only when it is first requested, so the order of
 * declarations here does not matter. Definitions declared with single give every caller one shared
 * instance, and those declared with factory build a new object on each request. Definitions that
 * call androidContext() or androidApplication() need the Koin app to be started with an Android
 * context.
 */
package com.eltetix.di.v2

import com.google.android.libraries.places.api.Places
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.melnemex.core.data.datasource.PaymentDatasource
import com.melnemex.core.data.datasource.ProviderNetworkDatasource
import com.melnemex.core.data.datasource.ProviderTaxesNetworkDataSource
import com.melnemex.core.data.datasource.TurnNetworkDatasource
import com.melnemex.core.data.datasource.customer.CustomerRemoteDatasource
import com.melnemex.core.data.datasource.firebase.ABExperimentsDatasource
import com.melnemex.core.data.datasource.firebase.FitRemoteConfigDatasource
import com.melnemex.core.data.datasource.firebase.GetDefaultCountriesConfig
import com.melnemex.core.data.datasource.firebase.RemoteConfigFirebaseDatasource
import com.melnemex.core.data.mapper.TaxesRowHelper
import com.melnemex.core.data.repository.DefaultPaymentRepository
import com.melnemex.core.data.repository.DefaultProviderRepository
import com.melnemex.core.data.repository.GeoRetriever
import com.melnemex.core.data.repository.GeoRetrieverRepository
import com.melnemex.core.data.repository.ProviderTaxesRepository
import com.melnemex.core.domain.repository.PaymentRepository
import com.melnemex.core.domain.repository.ProviderRepository
import com.melnemex.core.network.api.service.ProviderInfoApiService
import com.melnemex.core.network.services.CustomerService
import com.melnemex.core.network.services.PaymentService
import com.melnemex.core.network.services.ProviderAssignmentService
import com.melnemex.core.network.services.TaxesApiService
import com.melnemex.core.network.services.TurnService
import com.melnemex.feature.selecthub.data.datasource.ProviderAssignmentNetworkDatasource
import com.melnemex.feature.verticalnotavailable.data.repository.DefaultVerticalRepository
import com.melnemex.feature.verticalnotavailable.domain.repository.VerticalRepository
import com.melnemex.library.localization.data.RemoteCountryConfigDatasource
import com.melnemex.library.localization.data.RemoteLocalizationConfigDatasource
import com.eltetix.data.models.LanguageConfigResponse
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.ProviderService
import com.eltetix.ui.authentication.data.datasource.HubAvailabilityNetworkDatasource
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.binds
import org.koin.dsl.module

val datasourcesModule = module {

    single {
        GetDefaultCountriesConfig(androidContext())
    }

    // One instance serves requests for its own class and for each of the four interface types
    // bound below. get() is resolved by constructor parameter type from this container.
    single {
        RemoteConfigFirebaseDatasource(
            FirebaseRemoteConfig.getInstance(),
            get(),
            LanguageConfigResponse.getDefaultConfigJson(androidApplication()),
        )
    }.binds(
        arrayOf(
            RemoteLocalizationConfigDatasource::class,
            ABExperimentsDatasource::class,
            FitRemoteConfigDatasource::class,
            RemoteCountryConfigDatasource::class,
        ),
    )

    single {
        CustomerRemoteDatasource(ApiService.getService(CustomerService::class.java))
    }

    // The type argument registers this only as GeoRetrieverRepository, so asking for GeoRetriever
    // directly will not resolve.
    single<GeoRetrieverRepository> {
        GeoRetriever(Places.createClient(androidContext()))
    }

    single {
        HubAvailabilityNetworkDatasource(ApiService.getService(ProviderService::class.java))
    }

    single<ProviderRepository> {
        DefaultProviderRepository(
            get(),
            ApiService.getService(ProviderAssignmentService::class.java),
        )
    }

    single<VerticalRepository> {
        DefaultVerticalRepository(get())
    }

    // A factory builds a new data source for every injection instead of sharing one.
    factory {
        TurnNetworkDatasource(ApiService.getService(TurnService::class.java), get())
    }

    factory {
        ProviderNetworkDatasource(ApiService.getService(ProviderInfoApiService::class.java))
    }

    factory {
        ProviderAssignmentNetworkDatasource(get())
    }

    // The service comes from getServiceFromNetworkModule, not from the getService call used by the
    // other definitions.
    single {
        PaymentDatasource(ApiService.getServiceFromNetworkModule(PaymentService::class.java))
    }

    single<PaymentRepository> {
        DefaultPaymentRepository(get())
    }

    // TaxesApiService is taken from the container, so resolution fails on first request unless
    // some loaded module defines it.
    single {
        ProviderTaxesNetworkDataSource(get<TaxesApiService>())
    }

    // The repository receives the shared data source defined just above.
    single {
        ProviderTaxesRepository(get<ProviderTaxesNetworkDataSource>())
    }

    single {
        TaxesRowHelper()
    }
}
