/*
 * Request body sending a single Braintree payment method nonce.
 */
package com.eltetix.data.network.io.requests

data class RequestPaymentMethodTokenBraintree(
    val paymentMethodNonce: String
)
