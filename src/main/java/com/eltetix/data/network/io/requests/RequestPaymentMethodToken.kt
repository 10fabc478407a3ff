package com.eltetix.data.network.io.requests

/**
 * Request body with a single payment provider token (Stripe or Conekta).
 */
data class RequestPaymentMethodToken(
    val token: String
)
