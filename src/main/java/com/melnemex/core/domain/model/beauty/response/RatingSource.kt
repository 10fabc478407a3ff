/*
 * Holds a rating source's type, id and code as mapped from JSON by Gson; toString prints all
 * three.
 */
package com.melnemex.core.domain.model.beauty.response

import com.google.gson.annotations.SerializedName

/**
 * Response model for ratingSource
 * */
data class RatingSource(
    @SerializedName("sourceType")
    val sourceType: String,
    @SerializedName("sourceId")
    val sourceId: String,
    @SerializedName("sourceCode")
    val sourceCode: String
) {
    override fun toString(): String {
        return "RatingSource(sourceType=$sourceType, sourceId=$sourceId, sourceCode=$sourceCode)"
    }
}
