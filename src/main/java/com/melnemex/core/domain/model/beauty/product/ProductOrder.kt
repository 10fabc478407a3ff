package com.melnemex.core.domain.model.beauty.product

import com.google.gson.annotations.SerializedName

/**
 * One product line of a beauty order.
 */
data class ProductOrder(
    @SerializedName("id")
    val id: String?,

    @SerializedName("productId")
    val productId: String?,

    @SerializedName("quantity")
    val quantity: Int?
)
