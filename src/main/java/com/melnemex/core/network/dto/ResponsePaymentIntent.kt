/*
 * Response holding the client secret of a created Stripe payment intent.
 */
package com.melnemex.core.network.dto

data class ResponsePaymentIntent(
    val stripePaymentIntentSecret: String
)
