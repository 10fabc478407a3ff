/*
 * Builds a product-list ViewState.Content with two categories, bed linen at priority 2 selected
 * and clothes at priority 1, and checks the two lists it derives. One list is the category tabs in
 * order with the selected tab marked. The other is the selected category's products, each paired
 * with its basket quantity.
 */
package com.eltetix.ui.ecommerce.presentation.productList

import com.eltetix.ui.checkout.domain.model.Cart
import com.eltetix.ui.checkout.domain.model.CartProduct
import com.eltetix.ui.ecommerce.domain.SelectableProductType
import com.melnemex.core.domain.model.newmodel.Product
import com.melnemex.core.domain.model.newmodel.ProductType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Browsing the shop: the categories in priority order with the chosen one marked, and the products
 * of the chosen category with what the basket already holds.
 */
class ProductListContentTest {

    private fun product(id: String) = Product(id, "C$id", "P$id", null, 3f, 2.5f, "UNIT", "NONE", "i$id", emptyList())

    private val bedLinen = ProductType("1", "BED_LINEN", "Bed linen", true, priority = 2)
    private val clothes = ProductType("2", "CLOTHES", "Clothes", true, priority = 1)
    private val sheet = product("s")
    private val duvet = product("d")
    private val shirt = product("t")

    private fun content(cart: Cart) = ProductListViewModel.ViewState.Content(
        productsByCategory = mapOf(bedLinen to listOf(sheet, duvet), clothes to listOf(shirt)),
        selectedCategory = bedLinen,
        cart = cart,
        freeShippingStatus = ProductListViewModel.FreeShippingStatus.NotEnabled
    )

    @Test
    fun `categories come in priority order with the selected one marked`() {
        // Clothes, at priority 1, comes before bed linen at priority 2, so the lower number comes
        // first; only the selected category is marked true.
        assertEquals(
            listOf(SelectableProductType(clothes, false), SelectableProductType(bedLinen, true)),
            content(Cart()).getSelectableCategories()
        )
    }

    @Test
    fun `products of the selected category show the basket quantity, zero when absent`() {
        // The shirt is in the basket but belongs to the other category, so it is not listed; the
        // sheet has no basket line and shows 0, while the duvet shows 2, in the category's own
        // order.
        val cart = Cart(listOf(CartProduct(duvet, 2), CartProduct(shirt, 1)))

        assertEquals(
            listOf(CartProduct(sheet, 0), CartProduct(duvet, 2)),
            content(cart).getProductsForCategory()
        )
    }
}
