/*
 * Declares suspending calls that create a payment intent from a request body and cancel one by
 * country, payment method and intent id.
 */
package com.melnemex.core.network.services

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.melnemex.core.network.dto.RequestPaymentIntent
import com.melnemex.core.network.dto.ResponsePaymentIntent
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit-based payment intent service
 */
@ServiceName("payment-service")
@ServicePrefix("v1")
interface PaymentService {
    @POST("paymentIntent")
    suspend fun paymentIntent(@Body body: RequestPaymentIntent): ResponsePaymentIntent

    /**
     * Cancellation passes every identifier as a query parameter on DELETE rather than in a body,
     * and the reply is decoded as a String.
     */
    @DELETE("paymentIntent")
    suspend fun cancelPaymentIntent(
        @Query("countryCode") countryCode: String,
        @Query("paymentMethodCode") paymentMethodCode: String,
        @Query("paymentIntentId") paymentIntentId: String
    ): String
}
