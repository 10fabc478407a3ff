/*
 * Request body for creating a payment intent; Gson sends paymentMethod under the JSON key
 * paymentMethodCode, with a fixed default code.
 */
package com.melnemex.core.network.dto

import com.google.gson.annotations.SerializedName

data class RequestPaymentIntent(
    val countryCode: String,
    val customerId: String,
    val amount: Double,
    @SerializedName("paymentMethodCode")
    val paymentMethod: String = "STRIPE-PSD2"
)
