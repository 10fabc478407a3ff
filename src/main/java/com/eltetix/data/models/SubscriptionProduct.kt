/*
 * Product id with image, title, description and a Double quantity, so fractions are allowed.
 */
package com.eltetix.data.models

data class SubscriptionProduct(
    val image: String,
    val title: String,
    val description: String,
    val quantity: Double,
    val productId: String
)
