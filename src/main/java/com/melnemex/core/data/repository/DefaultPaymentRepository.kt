/*
 * Forwards payment-intent creation and cancellation to PaymentDatasource, and each call stands
 * alone with no shared state.
 */
package com.melnemex.core.data.repository

import arrow.core.Either
import com.melnemex.core.data.datasource.PaymentDatasource
import com.melnemex.core.domain.repository.PaymentRepository
import com.melnemex.core.network.dto.RequestPaymentIntent

class DefaultPaymentRepository constructor(
    private val paymentDatasource: PaymentDatasource
) : PaymentRepository {

    /**
     * Packs the three arguments into a RequestPaymentIntent body and keeps only
     * stripePaymentIntentSecret from a successful response. A datasource Left passes through
     * untouched.
     */
    override suspend fun paymentIntent(
        countryCode: String,
        customerId: String,
        amount: Double
    ): Either<Throwable, String> = paymentDatasource.paymentIntent(
        body = RequestPaymentIntent(
            countryCode = countryCode,
            customerId = customerId,
            amount = amount
        )
    ).map { dto -> dto.stripePaymentIntentSecret }

    /**
     * Sends the arguments to the datasource as separate parameters rather than a body, and returns
     * its String result as is.
     */
    override suspend fun cancelPaymentIntent(
        countryCode: String,
        paymentMethodCode: String,
        paymentIntentId: String
    ): Either<Throwable, String> = paymentDatasource.cancelPaymentIntent(
        countryCode = countryCode,
        paymentMethodCode = paymentMethodCode,
        paymentIntentId = paymentIntentId
    )

}
