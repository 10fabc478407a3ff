/*
 * Edits a cart in copy-on-write style through extension functions that are usable inside
 * implementers of the interface. Each edit returns a new Cart and leaves the receiver as it was.
 * Lines are matched by product id, so a product with changed fields still finds its existing line.
 */
package com.eltetix.ui.checkout.domain.model

import com.melnemex.core.domain.model.newmodel.Product

interface CartOperations {
    fun Cart.addProduct(product: Product): Cart {
        val index = indexOfProductInCart(product)
        // A new product is appended with quantity 1, while a known one is bumped in place and
        // keeps its position.
        return if (index == null) copy(products = products + CartProduct(product))
        else copy(
            products = products.mapIndexed { i, cartProduct ->
                if (i == index) cartProduct.copy(quantity = cartProduct.quantity + 1)
                else cartProduct
            }
        )
    }

    /**
     * Drops the whole line, whatever its quantity.
     */
    fun Cart.eraseProduct(product: Product): Cart {
        return copy(
            products = products.filterNot { it.product.id == product.id }
        )
    }

    /**
     * Decrements the line by one and removes it once it falls below 1, so quantity 1 disappears
     * entirely. An absent product returns the cart unchanged.
     */
    fun Cart.removeProduct(product: Product): Cart {
        val index = indexOfProductInCart(product)
        return if (index != null) {
            copy(products = products.mapIndexed { i, cartProduct ->
                if (i == index) cartProduct.copy(quantity = cartProduct.quantity - 1)
                else cartProduct
            }.filterNot { it.quantity < 1 }) ?: this
        } else this
    }

    fun Cart.reset(): Cart = copy(products = emptyList())

    private fun Cart.indexOfProductInCart(searchedProduct: Product): Int? {
        val product = products.firstOrNull { it.product.id == searchedProduct.id }
        return if (product != null) products.indexOf(product) else null
    }
}
