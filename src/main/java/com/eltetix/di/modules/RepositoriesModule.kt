/*
 * Binds the data-layer repositories and location helpers. Each repository combines DAOs from
 * DatabaseModule with web services from WebserviceModule and ExceptionMessageHelper from
 * CustomerStringsCommunicationModule. Most providers are singletons, so their dependencies are
 * resolved once, when each repository is first built. The provider repository is the exception: it
 * gets its services straight from ApiService instead of through injection.
 */
package com.eltetix.di.modules

import android.location.Geocoder
import com.google.android.libraries.places.api.Places
import com.melnemex.core.data.database.SearchAddressHistoricalDaoImpl
import com.melnemex.core.data.datasource.ProviderNetworkDatasource
import com.melnemex.core.data.errors.ExceptionMessageHelper
import com.melnemex.core.data.repository.DefaultAddressRepository
import com.melnemex.core.data.repository.DefaultProviderRepository
import com.melnemex.core.data.repository.GeoRetriever
import com.melnemex.core.data.repository.GeolocationNetworkDatasource
import com.melnemex.core.domain.repository.AddressRepository
import com.melnemex.core.network.api.service.ProviderInfoApiService
import com.melnemex.core.network.api.service.thirdparty.GoogleApiService
import com.melnemex.core.network.services.CustomerService
import com.melnemex.core.network.services.ProviderAssignmentService
import com.melnemex.laundry.data.AddressLaundryRepositoryImpl
import com.melnemex.laundry.domain.repository.AddressLaundryRepository
import com.eltetix.App
import com.eltetix.data.database.dao.CreditCardDao
import com.eltetix.data.database.dao.JeffcardDao
import com.eltetix.data.database.dao.ProductDao
import com.eltetix.data.database.dao.ProductFaqsDao
import com.eltetix.data.database.dao.ProviderDao
import com.eltetix.data.database.dao.SubscriptionsTypeDao
import com.eltetix.data.database.dao.SubscriptionsTypeProductDao
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.AdministrativeService
import com.eltetix.data.network.remote.GatewayService
import com.eltetix.data.network.remote.JeffcardApiService
import com.eltetix.data.network.remote.LocationService
import com.eltetix.data.network.remote.OrderService
import com.eltetix.data.network.remote.ProductService
import com.eltetix.data.network.remote.ProviderService
import com.eltetix.data.network.remote.SubscriptionService
import com.eltetix.data.repositories.CreditCardRepository
import com.eltetix.data.repositories.CustomerRepository
import com.eltetix.data.repositories.JeffcardRepository
import com.eltetix.data.repositories.OrdersRepository
import com.eltetix.data.repositories.ProductsRepository
import com.eltetix.data.repositories.ProvidersRepository
import com.eltetix.data.repositories.SubscriptionsRepository
import com.eltetix.data.repositories.TimetablesRepository
import dagger.Module
import dagger.Provides
import java.util.Locale
import javax.inject.Singleton

@Module
class RepositoriesModule {

    /**
     * Pairs the local product and FAQ DAOs with the product and gateway services, so one
     * repository can serve both stored and remote product data.
     */
    @Singleton
    @Provides
    fun providesProductsRepository(
        productDao: ProductDao,
        productFaqsDao: ProductFaqsDao,
        productWebservice: ProductService,
        gatewayService: GatewayService
    ): ProductsRepository = ProductsRepository(
        productDao,
        productFaqsDao,
        productWebservice,
        gatewayService
    )

    @Singleton
    @Provides
    fun providesTimetablesRepository(
        gatewayService: GatewayService,
        administrativeService: AdministrativeService
    ): TimetablesRepository = TimetablesRepository(
        gatewayService,
        administrativeService
    )

    @Singleton
    @Provides
    fun providesProvidersRepository(
        locationService: LocationService,
        providerDao: ProviderDao,
        providersService: ProviderService
    ): ProvidersRepository = ProvidersRepository(
        locationService,
        providerDao,
        providersService
    )

    /**
     * Binds GeolocationNetworkDatasource, which GeolocationModule consumes, on top of the
     * GoogleApiService that WebserviceModule fetches from ApiService.
     */
    @Singleton
    @Provides
    fun providesGeolocationRepository(googleApiService: GoogleApiService): GeolocationNetworkDatasource {
        return GeolocationNetworkDatasource(googleApiService)
    }

    @Singleton
    @Provides
    fun providesSubscriptionsRepository(
        subscriptionsService: SubscriptionService,
        subscriptionsTypeDao: SubscriptionsTypeDao,
        subscriptionsTypeProductDao: SubscriptionsTypeProductDao
    ): SubscriptionsRepository =
        SubscriptionsRepository(
            subscriptionsService,
            subscriptionsTypeDao,
            subscriptionsTypeProductDao
        )

    /**
     * Callers inject the AddressRepository interface, and this provider chooses
     * DefaultAddressRepository, backed by the core network CustomerService.
     */
    @Singleton
    @Provides
    fun providesAddressRepository(
        customerService: CustomerService,
        exceptionMessageHelper: ExceptionMessageHelper,
    ): AddressRepository =
        DefaultAddressRepository(
            customerService = customerService,
            exceptionMessageHelper = exceptionMessageHelper,
        )

    @Singleton
    @Provides
    fun providesCreditCardRepository(creditCardDao: CreditCardDao): CreditCardRepository =
        CreditCardRepository(creditCardDao)

    @Singleton
    @Provides
    fun providesOrderRepository(
        orderService: OrderService,
        subscriptionService: SubscriptionService,
        exceptionMessageHelper: ExceptionMessageHelper,
    ) = OrdersRepository(
        orderService = orderService,
        subscriptionService = subscriptionService,
        exceptionMessageHelper = exceptionMessageHelper
    )

    /**
     * Two CustomerService types exist: the imported core network one feeds the address repository,
     * while this one, written with its full name, is the app's own remote service.
     */
    @Singleton
    @Provides
    fun providesCustomerRepository(
        customerService: com.eltetix.data.network.remote.CustomerService,
        exceptionMessageHelper: ExceptionMessageHelper,
    ) = CustomerRepository(customerService, exceptionMessageHelper)

    @Singleton
    @Provides
    fun providesJeffCardRepository(
        jeffcardDao: JeffcardDao, jeffcardApiService: JeffcardApiService
    ) = JeffcardRepository(jeffcardDao, jeffcardApiService)

    /**
     * Takes no injected parameters and builds its services itself, so both services are fixed for
     * the life of this singleton and cannot be replaced through the graph.
     */
    @Singleton
    @Provides
    fun providesProviderDefaultProviderRepository(): DefaultProviderRepository {

        // Provider info comes through getServiceFromNetworkModule, not the plain getService call
        // used for the assignment service below.
        val providerService =
            ApiService.getServiceFromNetworkModule(ProviderInfoApiService::class.java)
        // Goes through ApiService.getService directly, not through the ProviderAssignmentService
        // binding in WebserviceModule.
        val providerAssignAddress =
            ApiService.getService(ProviderAssignmentService::class.java)

        return DefaultProviderRepository(
            networkDatasource = ProviderNetworkDatasource(providerService),
            providerAssignmentService = providerAssignAddress
        )
    }

    /**
     * Callers inject the AddressLaundryRepository interface; this implementation combines the
     * address search history DAO with the provider repository built just above.
     */
    @Singleton
    @Provides
    fun providesAddressLaundryRepository(
        searchAddressHistoricalDaoImpl: SearchAddressHistoricalDaoImpl,
        defaultProviderRepository: DefaultProviderRepository
    ): AddressLaundryRepository {
        return AddressLaundryRepositoryImpl(
            searchAddressHistoricalDaoImpl,
            defaultProviderRepository
        )
    }

    /**
     * Locale.getDefault() is read only when this singleton is first built, so a later change of
     * the device locale does not reach this Geocoder.
     */
    @Singleton
    @Provides
    fun providesGeocoder(): Geocoder = Geocoder(App.context, Locale.getDefault())

    /**
     * Unscoped, so each injection gets its own GeoRetriever with a newly created Places client.
     */
    @Provides
    fun providesGeoRetrieverRepository(): GeoRetriever {
        // Places.createClient expects the Places SDK to have been initialized before this runs.
        val placesClient = Places.createClient(App.context)
        return GeoRetriever(placesClient)
    }

}
