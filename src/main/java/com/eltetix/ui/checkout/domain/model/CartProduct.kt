/*
 * Pairs a product with a quantity that defaults to 1. Line prices multiply the unit price by
 * quantity, so 2.5 × 3 gives 7.5.
 */
package com.eltetix.ui.checkout.domain.model

import com.melnemex.core.domain.model.newmodel.Product

data class CartProduct(val product: Product, val quantity: Int = 1) {
    val price: Float get() = product.price * quantity
    val priceWithoutVat: Float get() = product.priceWithoutVat * quantity
}
