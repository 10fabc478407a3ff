/*
 * Pairs a product's global code with its vertical inside recommendation request bodies.
 */
package com.melnemex.core.domain.model.recommendation

data class ProductCode(
    val globalCode: String,
    val vertical: String
)
