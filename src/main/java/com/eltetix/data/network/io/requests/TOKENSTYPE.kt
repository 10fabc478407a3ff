/*
 * Maps each payment provider to its customer token type string.
 */
package com.eltetix.data.network.io.requests

enum class TOKENSTYPE(val type: String) {
    MERCADOPAGO("MERCADOPAGO-CUSTOMER"),
    STRIPE("STRIPE-CUSTOMER"),
    CONEKTA("CONEKTA-CUSTOMER"),
    BRAINTREE("BRAINTREE-CUSTOMER")
}
