/*
 * Describes an order type, with every field nullable.
 */
package com.eltetix.data.models.order

data class OrderType(
    val code: OrderTypeCode?, val name: String?, val descripton: String?
)
