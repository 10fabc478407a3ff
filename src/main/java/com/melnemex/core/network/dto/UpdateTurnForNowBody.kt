/*
 * Same fields as UpdateTurnForLaterBody, but bookedDate defaults to null, so only type is
 * required.
 */
package com.melnemex.core.network.dto

import com.google.gson.annotations.SerializedName

data class UpdateTurnForNowBody(
    @SerializedName("bookedDate") val bookedDate: String? = null,
    @SerializedName("type") val type: String
)
