/*
 * Turns the shared ApiService into one binding per web-service interface, for the rest of the
 * graph to inject. Every provider except providesApiService takes the ApiService binding and calls
 * getService with a service class. None of these bindings has a scope, so each injection site
 * triggers a new getService call, and whether those calls share an instance depends on getService.
 * Most bindings take their type from the return type of getService, while the Google and
 * subscription providers declare theirs.
 */
package com.eltetix.di.modules

import com.melnemex.core.network.api.service.thirdparty.GoogleApiService
import com.melnemex.core.network.services.ProviderAssignmentService
import com.melnemex.core.network.services.TaxesApiService
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.AdministrativeService
import com.eltetix.data.network.remote.CouponService
import com.eltetix.data.network.remote.CustomerService
import com.eltetix.data.network.remote.GatewayService
import com.eltetix.data.network.remote.JeffcardApiService
import com.eltetix.data.network.remote.LocationService
import com.eltetix.data.network.remote.OrderService
import com.eltetix.data.network.remote.PaymentService
import com.eltetix.data.network.remote.ProductService
import com.eltetix.data.network.remote.ProviderService
import com.eltetix.data.network.remote.SubscriptionService
import dagger.Module
import dagger.Provides

@Module
class WebserviceModule {
    /**
     * All services share the ApiService instance.
     */
    @Provides
    fun providesApiService(): ApiService = ApiService.instance

    /**
     * Binds the ProductService that ProductsRepository and PurchasePriceCalculator consume.
     */
    @Provides
    fun providesProductsWebservice(apiService: ApiService) =
        apiService.getService(ProductService::class.java)

    @Provides
    fun providesGatewayWebservice(apiService: ApiService) =
        apiService.getService(GatewayService::class.java)

    @Provides
    fun providesLocationService(apiService: ApiService) =
        apiService.getService(LocationService::class.java)

    @Provides
    fun providesProviderService(apiService: ApiService) =
        apiService.getService(ProviderService::class.java)

    @Provides
    fun providesAdministrativeService(apiService: ApiService) =
        apiService.getService(AdministrativeService::class.java)

    /**
     * Feeds GeolocationNetworkDatasource in RepositoriesModule, which in turn backs PlacesManager.
     */
    @Provides
    fun providesGoogleApiService(apiService: ApiService): GoogleApiService {
        return apiService.getService(GoogleApiService::class.java)
    }

    /**
     * Used by SubscriptionsRepository, OrdersRepository and PurchasePriceCalculator.
     */
    @Provides
    fun providesSubscriptionService(apiService: ApiService): SubscriptionService {
        return apiService.getService(SubscriptionService::class.java)
    }

    /**
     * This binds the app's remote CustomerService; the core network type of the same simple name
     * is bound at the end of this module.
     */
    @Provides
    fun providesCustomerService(apiService: ApiService) =
        apiService.getService(CustomerService::class.java)

    @Provides
    fun providesOrderService(apiService: ApiService) =
        apiService.getService(OrderService::class.java)

    @Provides
    fun providesPaymentService(apiService: ApiService) =
        apiService.getService(PaymentService::class.java)

    @Provides
    fun providesCouponService(apiService: ApiService) =
        apiService.getService(CouponService::class.java)

    @Provides
    fun providesJeffcardService(apiService: ApiService) =
        apiService.getService(JeffcardApiService::class.java)

    /**
     * RepositoriesModule builds its provider repository with ApiService.getService directly, so
     * this binding is not the one it uses.
     */
    @Provides
    fun providesProviderAssignmentService(apiService: ApiService) =
        apiService.getService(ProviderAssignmentService::class.java)

    @Provides
    fun providesTaxesApiService(apiService: ApiService) =
        apiService.getService(TaxesApiService::class.java)

    /**
     * The full class name keeps this core network CustomerService apart from the imported app
     * CustomerService, and DefaultAddressRepository is built on it.
     */
    @Provides
    fun providesCustomerServiceCoreData(apiService: ApiService) =
        apiService.getService(com.melnemex.core.network.services.CustomerService::class.java)

}
