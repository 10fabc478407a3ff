/*
 * Gson maps the JSON "orders" key into content, which may be null.
 */
package com.melnemex.core.data.dto

import com.google.gson.annotations.SerializedName

data class OrdersApiContent(
    @SerializedName("orders")
    val content: List<OrderApi>?,
)
