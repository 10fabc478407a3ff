/*
 * Describes an order status; code may be null while name and description are required.
 */
package com.eltetix.data.models.order

data class OrderStatus(val id: String, val code: STATUS?, val name: String, val description: String) {
    enum class STATUS {
        CREATED, PENDING, WAITING_PICKUP, PICKUP, PICKED_UP, WAITING_DELIVERY, WASHING, WASHED, DELIVERY, DELIVERED, CANCELLED, ABSENT, ABSENT_DELIVERY, ABSENT_PICKUP, GENERAL
    }

}
