/*
 * Response body carrying the Stripe setup intent secret as one string.
 */
package com.eltetix.data.network.io.requests

data class ResponseSetupIntent (
    val stripeSetupIntentSecret: String
)
