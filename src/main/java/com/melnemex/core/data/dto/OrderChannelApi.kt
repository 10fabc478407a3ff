package com.melnemex.core.data.dto

/**
 * The channel an order was placed through.
 */
data class OrderChannelApi(
    val id: String,
    val code: String,
    val name: String
)
