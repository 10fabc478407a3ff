/*
 * Wraps an order-history payload whose products, orders and addresses may arrive either as plain
 * lists under underscore-prefixed keys or wrapped in embedded containers. Each public list
 * property prefers the plain list and falls back to the embedded one. Lookup helpers resolve a
 * visit within an order, that visit's address, or a product by id.
 */
package com.eltetix.data.network.io.responses

import com.google.gson.annotations.SerializedName
import com.melnemex.core.domain.model.misc.customer.Address
import com.eltetix.data.models.Embedded
import com.eltetix.data.models.EmbeddedOrders
import com.eltetix.data.models.EmbeddedProducts
import com.eltetix.data.models.Product
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.Visit

class OrdersHistoryResponse {
    @SerializedName("products")
    private var embeddedProducts: Embedded<EmbeddedProducts>? = null

    @SerializedName("_products")
    private var productsField: ArrayList<Product>? = null

    /**
     * Returns the plain _products list when present, else the nested embedded list, and null only
     * when both are absent; assigning writes the plain field, which then wins over the embedded
     * one.
     */
    var products: ArrayList<Product>?
        get() {
            return productsField ?: embeddedProducts?.embedded?.products
        }
        set(value) {
            productsField = value
        }

    @SerializedName("orders")
    private var embeddedOrders: Embedded<EmbeddedOrders>? = null

    @SerializedName("_orders")
    private var ordersField: ArrayList<Order>? = null

    var orders: ArrayList<Order>?
        get() {
            return ordersField ?: embeddedOrders?.embedded?.orders
        }
        set(value) {
            ordersField = value
        }

    @SerializedName("addresses")
    private var embeddedAddresses: Embedded<EmbeddedAddresses>? = null

    @SerializedName("_addresses")
    private var addressesField: List<Address>? = null

    var addresses: List<Address>?
        get() {
            return addressesField ?: embeddedAddresses?.embedded?.addresses
        }
        set(value) {
            addressesField = value
        }

    private var orderField: Order? = null

    var order: Order?
        get() {
            // firstOrNull() yields null when orders is absent or empty.
            return orders?.firstOrNull()
        }
        set(value) {
            orderField = value
        }

    /**
     * Yields null when the order has no visits or none matches the type.
     */
    fun getVisit(order: Order, visitTypeCode: Visit.VisitTypeCode): Visit? {
        return order.visits?.firstOrNull { it.visitTypeCode == visitTypeCode }
    }

    fun getAddress(visit: Visit): Address? {
        return addresses?.firstOrNull { visit.addressId == it.id }
    }

    /**
     * Returns null both when the order has no visit of that type and when no address id equals the
     * visit's addressId.
     */
    fun getAddress(order: Order, visitTypeCode: Visit.VisitTypeCode): Address? {
        val visit: Visit? = getVisit(order, visitTypeCode)
        if (visit != null) return getAddress(visit)
        return null
    }

    /**
     * A linear scan that returns the first product whose id equals productId, or null.
     */
    fun getProduct(productId: String): Product? {
        return products?.firstOrNull { productId == it.id }
    }

    /**
     * Prints only the list sizes, each shown as null when that list is absent.
     */
    override fun toString(): String {
        return "OrdersHistoryResponse(" +
                "\nproducts=${products?.size}" +
                "\norders=${orders?.size}" +
                "\naddresses=${addresses?.size}" +
                "\n)"
    }


}
