package com.melnemex.core.data.dto

/**
 * The status of an order as the order service sends it; code names an OrderStatus.STATUS.
 */
data class OrderStatusApi(
    val id: String,
    val code: String,
    val name: String,
    val description: String
)
