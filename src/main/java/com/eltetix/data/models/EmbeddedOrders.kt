/*
 * Holds a nullable list of Order objects, null until something assigns it.
 */
package com.eltetix.data.models

import com.eltetix.data.models.order.Order

class EmbeddedOrders {
    var orders: ArrayList<Order>? = null
}
