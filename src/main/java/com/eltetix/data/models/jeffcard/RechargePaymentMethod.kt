/*
 * A payment method code plus an optional token and optional payment data.
 */
package com.eltetix.data.models.jeffcard

data class RechargePaymentMethod(
    val paymentMethodCode: String,
    val paymentToken: String?  = null,
    val paymentData: String? = null
)
