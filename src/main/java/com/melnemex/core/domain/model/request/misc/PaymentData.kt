/*
 * Gson body holding one string, nested as a subscription's paymentData.
 */
package com.melnemex.core.domain.model.request.misc

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("providerId")
    val deviceData: String
)
