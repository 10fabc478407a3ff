/*
 * Payment token request body: paymentMethodCode is required, token may be null, and the other
 * fields default to null.
 */
package com.eltetix.data.network.io.requests

data class RequestPaymentsMethodTokens(
    val paymentMethodCode: String,
    val token: String?,
    val bin: String? = null,
    val mercadoPago: MercadoPagoRequest? = null,
    val cardHolder: CardHolder? = null
)
