/*
 * Carries an id, an integer rating and a comment string together.
 */
package com.eltetix.data.models.order

data class RatingOrder(
        val id: String,
        val rating: Int,
        val comment: String
)
