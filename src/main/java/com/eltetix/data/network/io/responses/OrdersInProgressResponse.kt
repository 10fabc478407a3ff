/*
 * Holds in-progress orders that arrive either as a plain _orders list or inside an _embedded
 * container; orders prefers the plain list, and getVisit picks an order's first visit of a given
 * type.
 */
package com.eltetix.data.network.io.responses

import com.google.gson.annotations.SerializedName
import com.eltetix.data.models.EmbeddedOrders
import com.eltetix.data.models.order.Order
import com.eltetix.data.models.order.Visit

class OrdersInProgressResponse {
    @SerializedName("_embedded")
    private var embeddedOrders: EmbeddedOrders? = null

    @SerializedName("_orders")
    private var ordersField: ArrayList<Order>? = null

    /**
     * Here the embedded object holds the orders directly, with no further embedded wrapper as in
     * the history response.
     */
    var orders: ArrayList<Order>?
        get() {
            return ordersField ?: embeddedOrders?.orders
        }
        set(value) {
            ordersField = value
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

    fun getVisit(order: Order, visitTypeCode: Visit.VisitTypeCode): Visit? {
        return order.visits?.firstOrNull { it.visitTypeCode == visitTypeCode }
    }


}
