/*
 * Prepares the cart before navigation by emptying it and then adding one product, through a cart
 * adapter obtained from Koin.
 */
package com.eltetix.data.models

import com.eltetix.ui.checkout.domain.service.CartManagerOperationsAdapter

import org.koin.core.KoinComponent
import org.koin.core.inject

class LaundryCheckoutAgendaRecommendation : KoinComponent {

    /**
     * Resolved lazily on first use, so a missing Koin binding fails only when preNavigation runs.
     */
    private val cartManagerOperationsAdapter: CartManagerOperationsAdapter by inject()

    // Replaces the cart contents with the given product.
    fun preNavigation(product: Product) {
        // Must run before addProduct, or the product joins whatever the cart already held.
        cartManagerOperationsAdapter.resetCart()
        cartManagerOperationsAdapter.addProduct(product)
    }
}
