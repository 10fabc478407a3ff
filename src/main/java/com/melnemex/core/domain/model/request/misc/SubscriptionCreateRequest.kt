/*
 * Gson request body for creating a subscription: provider, customer and payment method code are
 * required, while token, nested payment data and coupon are optional and default to null.
 */
package com.melnemex.core.domain.model.request.misc

import com.google.gson.annotations.SerializedName

data class SubscriptionCreateRequest(
    @SerializedName("providerId")
    var providerId: String,
    @SerializedName("customerId")
    var customerId: String,
    @SerializedName("paymentMethodCode")
    var paymentMethodCode: String,
    @SerializedName("paymentToken")
    var paymentToken: String? = null,
    @SerializedName("paymentData")
    var paymentData: PaymentData? = null,
    @SerializedName("couponCode")
    var couponCode: String? = null
)
