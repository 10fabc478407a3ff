/*
 * Holds a cart's product lines and derives both totals again on every read.
 */
package com.eltetix.ui.checkout.domain.model

data class Cart(val products: List<CartProduct> = emptyList()) {
    val totalPrice: Float get() = sumPricesOn { it.price }
    val totalPriceWithoutVat: Float get() = sumPricesOn { it.priceWithoutVat }

    /**
     * Adds up one price per line, so an empty cart totals 0f.
     */
    private inline fun sumPricesOn(selector: (CartProduct) -> Float): Float {
        var sum = 0f
        for (product in products) sum += selector(product)
        return sum
    }
}
