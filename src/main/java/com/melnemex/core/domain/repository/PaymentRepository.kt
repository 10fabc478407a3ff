/*
 * Creates and cancels payment intents through suspending calls, each yielding a String or a
 * Throwable. Cancelling needs the intent id and the payment method code.
 */
package com.melnemex.core.domain.repository

import arrow.core.Either

interface PaymentRepository {

    suspend fun paymentIntent(
        countryCode: String,
        customerId: String,
        amount: Double
    ): Either<Throwable, String>

    suspend fun cancelPaymentIntent(
        countryCode: String,
        paymentMethodCode: String,
        paymentIntentId: String
    ): Either<Throwable, String>
}
