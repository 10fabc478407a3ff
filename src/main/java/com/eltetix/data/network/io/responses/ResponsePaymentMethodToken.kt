/*
 * Result of saving a payment method token, with an optional id and optional error code and
 * message.
 */
package com.eltetix.data.network.io.responses

data class ResponsePaymentMethodToken (
    val paymentMethodCode: String,
    val id: String?,
    val customerId: String,
    val errorCode: String?,
    val errorMessage: String?
)
