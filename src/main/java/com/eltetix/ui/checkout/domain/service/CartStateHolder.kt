package com.eltetix.ui.checkout.domain.service

import com.melnemex.core.domain.model.newmodel.Product
import com.eltetix.ui.checkout.domain.model.Cart
import com.eltetix.ui.checkout.domain.model.CartOperations

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * StateHolder for cart that maintains persistent cart state.
 *
 * This holder:
 * - Maintains StateFlow<Cart> for reactive cart state
 * - Implements CartOperations for unified operations
 * - No Android dependencies (pure state management)
 */
public object CartStateHolder : CartOperations {
    /**
     * This is a singleton object, so every holder reference shares this one cart state.
     */
    private var _cart = MutableStateFlow(Cart())

    /**
     * Observable cart state.
     * Use this to react to cart changes in UI layer.
     */
    public val cart: StateFlow<Cart>
        get() = _cart

    /**
     * Add product to cart.
     */
    public fun addProduct(product: Product) {
        // Each operation replaces the value with a new Cart returned by the Cart method. StateFlow
        // does not emit when the new value equals the old one.
        _cart.value = _cart.value.addProduct(product)
    }

    /**
     * Remove a single instance of product from cart.
     */
    public fun removeProduct(product: Product) {
        // Removes one instance only.
        _cart.value = _cart.value.removeProduct(product)
    }

    /**
     * Remove all instances of product from cart.
     */
    public fun eraseProduct(product: Product) {
        // Removes all instances of the product.
        _cart.value = _cart.value.eraseProduct(product)
    }

    /**
     * Reset cart to empty state.
     */
    public fun reset() {
        // The empty cart comes from Cart.reset, not from a fresh Cart().
        _cart.value = _cart.value.reset()
    }
}
