/*
 * Passes payment-intent creation and cancellation through to PaymentService. The creation
 * response, or the String that cancellation returns, comes back as Right and any thrown failure as
 * Left, so callers branch on the Either instead of catching.
 */
package com.melnemex.core.data.datasource

import arrow.core.Either
import com.melnemex.core.network.dto.RequestPaymentIntent
import com.melnemex.core.network.dto.ResponsePaymentIntent
import com.melnemex.core.network.services.PaymentService

class PaymentDatasource(
    private val paymentService: PaymentService
) {
    suspend fun paymentIntent(body: RequestPaymentIntent): Either<Throwable, ResponsePaymentIntent> =
        Either.catch {
            paymentService.paymentIntent(body)
        }

    suspend fun cancelPaymentIntent(
        countryCode: String,
        paymentMethodCode: String,
        paymentIntentId: String
    ): Either<Throwable, String> =
        Either.catch {
            paymentService.cancelPaymentIntent(
                countryCode,
                paymentMethodCode,
                paymentIntentId
            )
        }
}
