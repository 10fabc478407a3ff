/*
 * Binds the checkout domain service interfaces to network-backed implementations as Koin
 * singletons. UserSession and CartStateHolder are taken from the Koin graph, so they must be
 * registered in a loaded module before either service is first resolved. The API interfaces come
 * from ApiService.getService instead of being injected.
 */
package com.eltetix.ui.checkout.data

import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.network.services.LocationService
import com.melnemex.core.network.services.ProviderAssignmentService
import com.eltetix.data.network.api.ApiService
import com.eltetix.ui.checkout.data.network.ProductApiService
import com.eltetix.ui.checkout.data.network.TimetablesApiService
import com.eltetix.ui.checkout.data.service.NetworkCheckoutService
import com.eltetix.ui.checkout.data.service.NetworkCheckoutVisitService
import com.eltetix.ui.checkout.domain.service.CartStateHolder
import com.eltetix.ui.checkout.domain.service.CheckoutService
import com.eltetix.ui.checkout.domain.service.CheckoutVisitService

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Koin module providing the network-backed checkout services.
 */
val checkoutDataModule: Module = module {
    // The visit service needs the cart state and three separate APIs: provider assignment,
    // timetables and location.
    single<CheckoutVisitService> {
        NetworkCheckoutVisitService(
            userSession = get<UserSession>(),
            cartHolder = get<CartStateHolder>(),
            providerApiService = ApiService.getService(ProviderAssignmentService::class.java),
            timetablesApiService = ApiService.getService(TimetablesApiService::class.java),
            locationApiService = ApiService.getService(LocationService::class.java),
        )
    }
    // The checkout service needs only the session and the product API, and does not use the cart
    // holder.
    single<CheckoutService> {
        NetworkCheckoutService(
            userSession = get<UserSession>(),
            productApiService = ApiService.getService(ProductApiService::class.java),
        )
    }
}
