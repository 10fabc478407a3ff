/*
 * Wraps the client token the server returns for Braintree payments.
 */
package com.eltetix.data.network.io.responses

data class ResponseBraintreeClientToken(
    val clientToken: String
)
