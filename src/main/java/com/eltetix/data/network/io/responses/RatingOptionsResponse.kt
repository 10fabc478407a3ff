/*
 * Describes one rating option: its type, message and allowed rating bounds.
 */
package com.eltetix.data.network.io.responses

class RatingOptionsResponse(
        val id: String,
        val ratingType: String,
        val message: String,
        val minRating: Int,
        val maxRating: Int
)
