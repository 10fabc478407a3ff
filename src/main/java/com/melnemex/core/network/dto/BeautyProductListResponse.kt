/*
 * List response whose products sit inside the "_embedded" object.
 */
package com.melnemex.core.network.dto

data class BeautyProductListResponse(
    val _embedded: Embedded
) {
    data class Embedded(
        val products: List<BeautyProductResponse>
    )
}
