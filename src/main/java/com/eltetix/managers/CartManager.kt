/*
 * Keeps the cart in memory as a map from product to quantity and computes item and price totals
 * from it on demand. Each add, remove or reset posts cart events through EventsManager, and the
 * totals event is posted after the per-product events. The cart is saved only when persist or
 * reset is called, as a JSON list of CartEntry under one preferences key. restore reads that list
 * back into the same map.
 */
package com.eltetix.managers

import com.eltetix.managers.EventsManager.EventCartEntriesNumberUpdated
import com.eltetix.managers.EventsManager.EventCartProductUpdated
import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.session.data.prefs.PrefsManager
import com.eltetix.data.models.Product
import org.koin.core.KoinComponent
import org.koin.core.inject

class CartManager : KoinComponent {

    /* serialized */
    data class CartEntry(
        var product: Product,
        var quantity: Int = 0)

    companion object {
        private const val PERSISTENT_TAG : String = "CartManager"
    }

    /**
     * addProduct and removeProduct keep each quantity at 1 or more, dropping a product once it
     * reaches zero. Keys follow Product's equals and hashCode.
     */
    private val entries : HashMap<Product, Int> = HashMap()

    // Deps
    private val userSession: UserSession by inject()

    private fun entriesSum() : Int {
        return entries.entries.sumBy { x -> x.value }
    }

    private fun pricesSum() : Double {
        return entries.entries.sumByDouble { item ->
            // Check real price, taxes or not
            val entryPrice = if (!userSession.showTaxes()) item.key.priceWithoutVat ?: item.key.price else item.key.price
            entryPrice * item.value
        }
    }

    fun productQuantity(product: Product) : Int = entries[product] ?: 0

    fun cartQuantity() : Int = this.entriesSum()

    fun cartPrice() : Double = this.pricesSum()

    fun hasProduct(product: Product) : Boolean {
        return entries.containsKey(product)
    }

    fun addProduct(product: Product) {
        // A product not yet in the cart starts from 0, so its first add stores 1.
        entries[product] = (entries[product] ?: 0) + 1
        EventsManager.post(EventCartProductUpdated(product, entries[product] ?: 1))
        // Track all entries of the cart
        EventsManager.post(EventCartEntriesNumberUpdated(entriesSum(), pricesSum()))
    }

    fun removeProduct(product: Product) {
        // Removing a product that is not in the cart changes nothing and posts no events.
        if (!entries.containsKey(product)) {
            return
        }

        val currentValue: Int? = entries[product]
        val newValue = if (currentValue == null) 0 else currentValue - 1
        // A quantity of 1 becomes 0, so the product is dropped and listeners receive 0. A quantity
        // of 3 becomes 2 and is kept.
        if (newValue <= 0)
            entries.remove(product)
        else
            entries[product] = newValue
        EventsManager.post(EventCartProductUpdated(product, newValue))
        EventsManager.post(EventCartEntriesNumberUpdated(entriesSum(), pricesSum()))
    }


    /**
     * Loads stored entries on top of the current map without clearing it first, so a stored
     * quantity replaces the one held for an equal product.
     */
    fun restore(context: Context) {
        try {
            // Restore from prefs manager
            val serialized = PrefsManager.getInstance(context).prefs.getString(PERSISTENT_TAG, null)
            serialized?.let {
                val listType = object : TypeToken<List<CartEntry>>() {}.type
                val list: List<CartEntry>? = Gson().fromJson<List<CartEntry>>(serialized, listType)
                list?.forEach { (product, quantity) -> entries[product] = quantity }
            }
        }
        catch (e: Exception) {
            // If the stored JSON cannot be parsed, the stack trace is printed and the cart keeps
            // its current contents.
            e.printStackTrace()
        }
    }

    fun persist(context: Context) {
        val list = arrayListOf<CartEntry>()

        entries.forEach { (product, quantity) -> list.add(CartEntry(product, quantity)) }

        val listSerialized = Gson().toJson(list)

        PrefsManager.getInstance(context).editor.putString(PERSISTENT_TAG, listSerialized).commit()
    }

    fun reset(context: Context)
    {
        // Zero-quantity events are posted before the map is cleared, because after clear() there
        // are no products left to notify.
        entries.forEach { (product, _) ->
            EventsManager.post(EventCartProductUpdated(product, 0))
        }

        entries.clear()
        // Gson writes an empty list as "[]", so the next restore loads nothing.
        persist(context) // Persist empty array in prefs
        EventsManager.post(EventCartEntriesNumberUpdated(entriesSum(), pricesSum()))
    }

    /**
     * Returns new CartEntry objects, so changing a returned quantity does not change the cart. The
     * order follows HashMap iteration.
     */
    fun cartEntries(): List<CartEntry> {
        val list = mutableListOf<CartEntry>()
        entries.forEach { (product, quantity) -> list.add(CartEntry(product, quantity)) }
        return list
    }

    fun getProductIds(): List<String> {
        // Return all the ids of products in the cart, in 1 array
        return entries.map { it.key.id }
    }

    /**
     * Builds one string map per product, holding its code, its type code and its quantity, for
     * analytics tracking.
     */
    fun getEntriesForTrack(): List<Map<String, String>> {
        val list = mutableListOf<Map<String, String>>()
        entries.forEach { (product, quantity) ->
            list.add(
                mapOf(
                    "product_code" to product.code,
                    "product_category" to product.productTypeCode.toString(),
                    "product_quantity" to quantity.toString()
                )
            )
        }
        return list
    }


}
