/*
 * Koin module that builds the e-commerce data layer as singletons: the two network datasources,
 * each over a Retrofit service from ApiService, and the repository wired to both.
 */
package com.eltetix.ui.ecommerce.data

import com.eltetix.data.network.api.ApiService
import com.eltetix.ui.ecommerce.domain.EcommerceRepository
import com.melnemex.core.domain.session.UserSession
import org.koin.dsl.module

val ecommerceDataModule = module {

    // get<UserSession>() needs a UserSession definition in some loaded module; without one,
    // creating this datasource fails.
    single {
        ProductsNetworkDatasource(
            userSession = get<UserSession>(),
            ecommerceApiService = ApiService.getService(EcommerceApiService::class.java)
        )
    }

    single {
        FreeShippingNetworkDatasource(
            ApiService.getService(FreeShippingApiService::class.java)
        )
    }

    // The repository is registered under the EcommerceRepository interface type, which is what
    // callers resolve.
    single<EcommerceRepository> {
        DefaultEcommerceRepository(
            productsNetworkDatasource = get<ProductsNetworkDatasource>(),
            freeShippingNetworkDatasource = get<FreeShippingNetworkDatasource>()
        )
    }
}
