/*
 * Retrofit calls for the customer card. They list recharge packs by country, read the card and its
 * transactions, record a recharge with PUT, and request a Stripe payment intent whose response
 * type carries the secret. Every customer call places customerId in the path.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.eltetix.data.models.jeffcard.JeffCard
import com.eltetix.data.models.jeffcard.RechargeBody
import com.eltetix.data.models.jeffcard.RechargePack
import com.eltetix.data.models.jeffcard.ResponseTransaction
import com.eltetix.data.repositories.GeneratePSD2IntentBody
import com.eltetix.data.repositories.ResponsePaymentIntentSecret

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceName("jeff-card-service")
@ServicePrefix("v1")
interface JeffcardApiService {

    @GET("recharge-packs")
    fun getRechargePacks(@Query("countryCode") countryCode: String): Call<List<RechargePack>>

    /**
     * Sends a PUT to the card resource with a RechargeBody. Call<Void> discards any response body,
     * so success is known only from the status code.
     */
    @PUT("customers/{customerId}/jeffcard")
    fun setTransaction(@Path("customerId") customerId: String, @Body rechargeBody: RechargeBody): Call<Void>

    @GET("customers/{customerId}/jeffcard")
    fun getInfoJeffCard(@Path("customerId") customerId: String, @Query("countryCode") countryCode: String): Call<JeffCard>

    /**
     * The sort parameter has no default here, so the caller supplies the order string.
     */
    @GET("customers/{customerId}/jeffcard/transactions")
    fun getTransactions(@Path("customerId") customerId: String, @Query("countryCode") countryCode: String, @Query("sort") sort: String): Call<ResponseTransaction>

    @POST("customers/{customerId}/jeffcard/paymentIntent")
    fun generatePSD2StripeIntent(@Path("customerId") customerId: String,
                                 @Body generatePaymentIntentBody: GeneratePSD2IntentBody): Call<ResponsePaymentIntentSecret>
}
