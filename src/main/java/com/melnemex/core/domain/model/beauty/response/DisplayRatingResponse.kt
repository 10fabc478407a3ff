/*
 * Holds one rating record returned by a service, with each key mapped by SerializedName. It
 * carries a nested RatingSource, the customer and provider ids, whether a rating was given or
 * requested, and creation and modification dates kept as strings.
 */
package com.melnemex.core.domain.model.beauty.response

import com.google.gson.annotations.SerializedName

data class DisplayRatingResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("source")
    val source: RatingSource,
    @SerializedName("vertical")
    val vertical: String,
    @SerializedName("ratingType")
    val ratingType: String,
    @SerializedName("customerId")
    val customerId: String,
    @SerializedName("providerId")
    val providerId: String,
    @SerializedName("rated")
    val rated: Boolean,
    @SerializedName("requestedRate")
    val requestedRate: Boolean,
    @SerializedName("creationDate")
    val creationDate: String,
    @SerializedName("lastModifiedDate")
    val lastModifiedDate: String
)
