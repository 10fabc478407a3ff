/*
 * Update body giving a turn's booked date and type; both are required.
 */
package com.melnemex.core.network.dto

import com.google.gson.annotations.SerializedName

data class UpdateTurnForLaterBody(
    @SerializedName("bookedDate") val bookedDate: String,
    @SerializedName("type") val type: String
)
