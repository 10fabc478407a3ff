/*
 * One product as received; description, timing, image and category may be null, and category
 * defaults to null.
 */
package com.melnemex.core.network.dto

data class BeautyProductResponse(
    val name: String,
    val description: String?,
    val id: String,
    val code: String,
    val priceDetails: PriceDetails,
    val productType: String,
    val timing: Int?,
    val image: Image?,
    val category: String? = null
) {
    /**
     * The price is nested in its own object as a Double.
     */
    data class PriceDetails(
        val price: Double
    )

    /**
     * The image is referenced only by its id.
     */
    data class Image(
        val imageId: String
    )
}
