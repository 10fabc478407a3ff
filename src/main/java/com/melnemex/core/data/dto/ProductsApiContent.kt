/*
 * Wraps the product list, which Gson reads from the JSON key products into the content field.
 */
package com.melnemex.core.data.dto

import com.google.gson.annotations.SerializedName

data class ProductsApiContent(
    @SerializedName("products")
    val content: List<ProductApi>
)
