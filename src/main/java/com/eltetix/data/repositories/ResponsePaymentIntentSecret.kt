/*
 * Immutable holder for one payment intent secret string.
 */
package com.eltetix.data.repositories

data class ResponsePaymentIntentSecret(val paymentIntentSecret: String)
