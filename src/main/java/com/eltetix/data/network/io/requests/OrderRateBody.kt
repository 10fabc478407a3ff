/*
 * Sends an integer rating, an optional comment and a non-null list of rating categories for an
 * order.
 */
package com.eltetix.data.network.io.requests

data class OrderRateBody(
    val rating: Int,
    val comment: String?,
    val ratingCategories: List<String>
)
