/*
 * Request body for a rating: score, optional comment and chosen option ids.
 */
package com.eltetix.ui.alerts.newrateservice.data

data class SendServiceRatingRequest(
    val rating: Int,
    val comment: String?,
    val ratingCategories: List<String>
)
