/*
 * One product line of an order; OrderApi holds a list of these.
 */
package com.melnemex.core.data.dto

data class OrderProductsApi(
    val id: String,
    val productId: String,
    val quantity: Int,
    val source: String
)
