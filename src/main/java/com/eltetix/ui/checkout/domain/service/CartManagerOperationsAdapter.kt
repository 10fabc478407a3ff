package com.eltetix.ui.checkout.domain.service

import android.content.Context

import com.melnemex.core.domain.model.misc.PriceType
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.domain.model.newmodel.Translation
import com.eltetix.data.models.Product
import com.eltetix.data.models.ProductTranslation
import com.eltetix.managers.CartManager

import org.joda.time.DateTime

/**
 * Adapter that keeps the legacy CartManager and the CartStateHolder in sync.
 *
 * This adapter:
 * - Forwards operations to the existing CartManager (legacy)
 * - Updates CartStateHolder (new architecture)
 * - Ensures both systems stay in sync
 */
class CartManagerOperationsAdapter(
    private val context: Context,
    private val cartStateHolder: CartStateHolder,
    private val cartManager: CartManager,
) {
    /**
     * Add product - updates both CartManager and CartStateHolder
     */
    fun addProduct(product: Product) {
        // Update legacy CartManager
        cartManager.addProduct(product)

        // Update new CartStateHolder
        val newProduct = product.toNewProduct()
        // The legacy CartManager is updated before the state holder, so a throw in the legacy call
        // leaves the state holder unchanged.
        cartStateHolder.addProduct(newProduct)
    }

    /**
     * Remove product - updates both CartManager and CartStateHolder
     */
    fun removeProduct(product: Product) {
        // Update legacy CartManager
        cartManager.removeProduct(product)

        // Update new CartStateHolder
        val newProduct = product.toNewProduct()
        // Each call removes one instance from each cart, mirroring addProduct.
        cartStateHolder.removeProduct(newProduct)
    }

    /**
     * Add product (new format) - updates both CartStateHolder and CartManager
     * This allows new code to add products while keeping legacy CartManager synced
     */
    fun addProduct(product: com.melnemex.core.domain.model.newmodel.Product) {
        // Update new CartStateHolder first
        cartStateHolder.addProduct(product)

        // Sync to legacy CartManager
        val legacyProduct = product.toLegacyProduct()
        // The order is reversed here: the state holder is updated first, then the legacy cart
        // receives a converted copy.
        cartManager.addProduct(legacyProduct)
    }

    /**
     * Erase all instances of product
     */
    fun eraseProduct(product: com.melnemex.core.domain.model.newmodel.Product) {
        // The state holder drops every instance in one call. The legacy cart is emptied of this
        // product by the loop below.
        cartStateHolder.eraseProduct(product)

        // Sync to legacy
        val legacyProduct = product.toLegacyProduct()
        // Single removals repeat until hasProduct reports none left. If the product is absent, the
        // loop body never runs.
        while (cartManager.hasProduct(legacyProduct)) {
            cartManager.removeProduct(legacyProduct)
        }
    }

    /**
     * Remove single instance of product
     */
    fun removeProduct(product: com.melnemex.core.domain.model.newmodel.Product) {
        cartStateHolder.removeProduct(product)

        // Sync to legacy
        val legacyProduct = product.toLegacyProduct()
        // Only one legacy instance is removed, matching the single removal in the state holder.
        cartManager.removeProduct(legacyProduct)
    }

    /**
     * Reset cart
     */
    fun resetCart() {
        // Both carts are cleared. The legacy reset needs a Context, while the state holder does
        // not.
        cartManager.reset(context)
        cartStateHolder.reset()
    }

    // ========================================================================
    // Conversion Helpers
    // ========================================================================

    private fun Product.toNewProduct(): com.melnemex.core.domain.model.newmodel.Product {
        // priceWithoutVat is force-unwrapped, so a legacy product with a null value throws
        // NullPointerException here. A null translations list becomes an empty list.
        return com.melnemex.core.domain.model.newmodel.Product(
            id = id,
            code = code,
            name = name,
            description = description,
            price = price.toFloat(),
            priceWithoutVat = priceWithoutVat!!.toFloat(),
            priceType = priceType,
            priceBanner = priceBanner,
            imageId = imageId,
            translations = translations?.map { it.toTranslation() } ?: emptyList(),
            globalProduct = globalProduct,
        )
    }

    /**
     * The legacy copy keeps the source price type and price banner, and gets an empty countryCode
     * and the current time as createdAt, whatever the source holds.
     */
    private fun com.melnemex.core.domain.model.newmodel.Product.toLegacyProduct(): Product {
        return Product(
            id = id,
            code = code,
            // countryCode is left empty
            countryCode = "",
            name = name,
            description = description,
            price = price.toDouble(),
            priceWithoutVat = priceWithoutVat.toDouble(),
            priceType = priceType,
            priceBanner = priceBanner,
            imageId = imageId,
            createdAt = DateTime(),
            globalProduct = globalProduct
        )
    }

    /**
     * The locale string is parsed through LocaleTag.fromLocaleString.
     */
    private fun ProductTranslation.toTranslation(): Translation {
        return Translation(
            id = id,
            locale = LocaleTag.fromLocaleString(locale),
            name = name,
            description = description,
        )
    }
}
