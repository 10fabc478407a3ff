/*
 * Request body for cancelling a turn, which Gson serializes as comment and cancellationCategories.
 */
package com.melnemex.core.domain.model.beauty.turn

import com.google.gson.annotations.SerializedName

data class CancelTurn(
    @SerializedName("comment") val comment: String,
    @SerializedName("cancellationCategories") val categories: List<String>
)
