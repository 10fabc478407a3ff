/*
 * Declares Koin definitions that live in the ProductListFragment scope. The
 * categories-and-products use case is built there, and the product list view model then gets that
 * use case along with session, repository, cart and analytics dependencies.
 */
package com.eltetix.ui.ecommerce.presentation.productList

import com.melnemex.core.analytics.v2.AnalyticsTrackerComponent
import com.melnemex.core.domain.session.UserSession
import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter
import com.eltetix.ui.checkout.domain.service.CartStateHolder
import com.eltetix.ui.ecommerce.domain.EcommerceRepository
import com.eltetix.ui.ecommerce.domain.GetCategoriesAndProductsForCurrentCountry
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val productsListModule = module {
    // Definitions here can only be resolved from a scope opened with the ProductListFragment
    // qualifier.
    scope(named<ProductListFragment>()) {
        // A scoped definition yields one instance per scope instance, reused by every lookup made
        // inside that scope.
        scoped {
            GetCategoriesAndProductsForCurrentCountry(
                get<EcommerceRepository>(),
                get<UserSession>()
            )
        }
        viewModel {
            val userSession = get<UserSession>()
            val eCommerceRepository = get<EcommerceRepository>()
            // This lookup runs inside the fragment scope, so the view model gets the scoped use
            // case; other types not defined here resolve from the root definitions.
            val getCategoriesAndProductsForCurrentCountry = get<GetCategoriesAndProductsForCurrentCountry>()
            val cartManagerOperationsAdapter = get<CartManagerOperationsAdapter>()
            val cartStateHolder = get<CartStateHolder>()
            val analyticsTrackerComponent = get<AnalyticsTrackerComponent>()
            // Arguments are positional and must follow the constructor's parameter order.
            ProductListViewModel(
                userSession,
                getCategoriesAndProductsForCurrentCountry,
                cartManagerOperationsAdapter,
                cartStateHolder,
                eCommerceRepository,
                analyticsTrackerComponent
            )
        }
    }
}
