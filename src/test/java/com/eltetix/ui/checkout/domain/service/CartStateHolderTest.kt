/*
 * CartStateHolder is a shared singleton, so the @After reset empties it between tests. Products
 * are built with a price and a price without VAT. The tests cover how adding merges by product id,
 * how removing takes off one unit and drops a line at zero, how erasing drops a whole line, and
 * how both totals sum price times quantity.
 */
package com.eltetix.ui.checkout.domain.service

import com.melnemex.core.domain.model.newmodel.Product
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The basket of the laundry shop: adding, removing and erasing products, and the totals shown
 * before checkout.
 */
class CartStateHolderTest {

    private fun product(id: String, price: Float, priceWithoutVat: Float) =
        Product(id, "CODE_$id", "Product $id", null, price, priceWithoutVat, "UNIT", "NONE", "img$id", emptyList())

    private val shirt = product("1", 2.5f, 2f)
    /**
     * Shirt costs 2.5 (2 without VAT), suit 10 (8 without VAT).
     */
    private val suit = product("2", 10f, 8f)

    @After
    fun emptyBasket() = CartStateHolder.reset()

    @Test
    fun `adding the same product twice keeps one line and both totals count every unit`() {
        CartStateHolder.addProduct(shirt)
        CartStateHolder.addProduct(suit)
        // The renamed copy keeps id 1, so it joins the first line instead of adding a third, and
        // line order stays as first added.
        CartStateHolder.addProduct(shirt.copy(name = "renamed"))

        val cart = CartStateHolder.cart.value
        assertEquals(listOf("1" to 2, "2" to 1), cart.products.map { it.product.id to it.quantity })
        // Totals: 2 × 2.5 + 10 = 15, and 2 × 2 + 8 = 12 without VAT.
        assertEquals(15f, cart.totalPrice, 0.001f)
        assertEquals(12f, cart.totalPriceWithoutVat, 0.001f)
    }

    @Test
    fun `removing takes one unit off, drops the line at zero, and ignores products not in the basket`() {
        CartStateHolder.addProduct(shirt)
        CartStateHolder.addProduct(shirt)

        // The suit is not in the basket, so removing it changes nothing and raises nothing.
        CartStateHolder.removeProduct(suit)
        CartStateHolder.removeProduct(shirt)
        assertEquals(listOf("1" to 1), CartStateHolder.cart.value.products.map { it.product.id to it.quantity })

        CartStateHolder.removeProduct(shirt)
        assertEquals(emptyList<Any>(), CartStateHolder.cart.value.products)
        // With the last unit gone, the total is back to exactly zero.
        assertEquals(0f, CartStateHolder.cart.value.totalPrice, 0f)
    }

    @Test
    fun `erasing drops every unit of a product and reset empties the basket`() {
        repeat(3) { CartStateHolder.addProduct(shirt) }
        CartStateHolder.addProduct(suit)

        // All three shirts go at once, unlike removeProduct, which takes one at a time.
        CartStateHolder.eraseProduct(shirt)
        assertEquals(listOf("2" to 1), CartStateHolder.cart.value.products.map { it.product.id to it.quantity })

        CartStateHolder.reset()
        assertEquals(emptyList<Any>(), CartStateHolder.cart.value.products)
    }
}
