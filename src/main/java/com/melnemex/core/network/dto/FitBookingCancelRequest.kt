/*
 * Gson maps this flag to "has_canceled", saying whether the booking is cancelled.
 */
package com.melnemex.core.network.dto

import com.google.gson.annotations.SerializedName

data class FitBookingCancelRequest(
    @SerializedName("has_canceled")
    val hasCanceled: Boolean
)
