/*
 * Request body for a setup intent; paymentMethod is sent under the key paymentMethodCode and
 * defaults to the STRIPE_PSD2 type.
 */
package com.eltetix.data.network.io.requests

import com.google.gson.annotations.SerializedName
import com.eltetix.data.models.PaymentType

data class RequestSetupIntent(
    val countryCode: String,
    @SerializedName("paymentMethodCode") val paymentMethod: String = PaymentType.STRIPE_PSD2.type
)
