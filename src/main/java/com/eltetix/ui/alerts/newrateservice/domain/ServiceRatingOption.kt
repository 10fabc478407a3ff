/*
 * A rating choice carrying an id, display text and a minimum and maximum rating bound.
 */
package com.eltetix.ui.alerts.newrateservice.domain

data class ServiceRatingOption(
    val id: String,
    val message: String,
    val minRating: Int,
    val maxRating: Int,
)
