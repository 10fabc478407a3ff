/*
 * Declares the Retrofit calls for a customer's stored payment methods in one country. Card tokens
 * from Stripe, Conekta and Braintree go to provider-specific POST paths, while a shared base path
 * lists, bulk-adds and deletes methods. Other calls fetch an ephemeral key or a Braintree client
 * token, and create payment or setup intents. Each method only builds a Call, and nothing is sent
 * until the caller executes or enqueues it.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.melnemex.core.network.dto.RequestPaymentIntent
import com.melnemex.core.network.dto.ResponsePaymentIntent
import com.eltetix.data.network.io.requests.RequestPaymentMethodToken
import com.eltetix.data.network.io.requests.RequestPaymentMethodTokenBraintree
import com.eltetix.data.network.io.requests.RequestPaymentsMethodTokens
import com.eltetix.data.network.io.requests.RequestSetupIntent
import com.eltetix.data.network.io.requests.ResponseSetupIntent
import com.eltetix.data.network.io.responses.ResponseBraintreeClientToken
import com.eltetix.data.network.io.responses.ResponsePaymentMethodToken
import com.eltetix.data.network.io.responses.ResponsePayments

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceName("payment-service")
@ServicePrefix("v1")
interface PaymentService {

    @POST("customers/{customerId}/paymentMethods/{countryCode}/stripe")
    fun sendPaymentTokenForStripe(
        @Path("customerId") customerId: String,
        @Path("countryCode") countryCode: String,
        @Body body: RequestPaymentMethodToken): Call<ResponsePaymentMethodToken>

    /**
     * Posts the whole list in one request to the base path, which has no provider suffix, and
     * parses the reply as a list of token responses.
     */
    @POST("customers/{customerId}/paymentMethods/{countryCode}")
    fun sendPaymentsTokens(
        @Path("customerId") customerId: String,
        @Path("countryCode") countryCode: String,
        @Body body: List<RequestPaymentsMethodTokens>): Call<List<ResponsePaymentMethodToken>>

    /**
     * The Accept header defaults to a versioned vendor media type. Kotlin fills it in when callers
     * omit the argument, and passing another value replaces it for that call only.
     */
    @GET("customers/{customerId}/paymentMethods/{countryCode}")
    fun getPaymentsTokens(
        @Path("customerId") customerId: String,
        @Path("countryCode") countryCode: String,
        @Header("Accept") header:String = "application/x.jeff.paymentMethods+json;version=2"): Call<List<ResponsePayments>>

    /**
     * Call<Void> discards any response body, so success is judged from the HTTP status alone. The
     * method code travels as a query parameter, not in the path.
     */
    @DELETE("customers/{customerId}/paymentMethods/{countryCode}")
    fun deletePayment(
        @Path("customerId") customerId: String,
        @Path("countryCode") countryCode: String,
        @Query("paymentMethod") code: String): Call<Void>

    /**
     * The reply is parsed into an untyped map, so callers must know the key names and cast each
     * value.
     */
    @GET("ephemeralKey")
    fun getEphemeralKey(
        @Query("customerId") customerId: String,
        @Query("countryCode") countryCode: String,
        @Query("apiVersion") apiVersion: String): Call<HashMap<String, Any>>

    @POST("customers/{customerId}/paymentMethods/{countryCode}/conekta")
    fun sendPaymentTokenForConekta(
        @Path("customerId") customerId: String,
        @Path("countryCode") countryCode: String,
        @Body body: RequestPaymentMethodToken): Call<ResponsePaymentMethodToken>

    /**
     * Both identifiers go as query parameters here rather than path segments.
     */
    @GET("tokens/braintree")
    fun getBraintreeTokenFromCountryCodeAndCustomerId(
        @Query("countryCode") countryCode: String,
        @Query("customerId") customerId: String
    ): Call<ResponseBraintreeClientToken>

    /**
     * Stripe and Conekta share RequestPaymentMethodToken, but Braintree needs its own body type.
     */
    @POST("customers/{customerId}/paymentMethods/{countryCode}/braintree")
    fun sendPaymentTokenForBraintree(
        @Path("customerId") customerId: String,
        @Path("countryCode") countryCode: String,
        @Body body: RequestPaymentMethodTokenBraintree
    ): Call<ResponsePaymentMethodToken>

    /**
     * Kotlin's default deprecation level is a warning, so existing callers still compile.
     */
    @Deprecated("Replace by the function with the same name in coreNetwork when possible")
    @POST("paymentIntent")
    fun paymentIntent(
        @Body body: RequestPaymentIntent
    ): Call<ResponsePaymentIntent>

    @POST("setupIntent")
    fun setupIntent(
        @Body body: RequestSetupIntent
    ): Call<ResponseSetupIntent>
}
