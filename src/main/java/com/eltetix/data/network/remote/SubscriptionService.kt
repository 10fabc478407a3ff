/*
 * Declares the Retrofit endpoints for subscription pricing, creation, payment and lookups, plus
 * subscription types and logistics costs. Each method returns a Call, and nothing is sent until
 * the caller executes or enqueues it. Paths starting with "subscription-service/v1" or "apps"
 * resolve against the base URL's path. The leading-slash path resolves against the host root
 * instead. Path values are URL-encoded into segments. Body parameters are serialized by the
 * configured converter.
 */
package com.eltetix.data.network.remote

import com.eltetix.data.models.Embedded
import com.eltetix.data.models.EmbeddedCustomerSubscription
import com.eltetix.data.models.EmbeddedSusbscriptionsBasic
import com.eltetix.data.models.LogisticsType
import com.eltetix.data.network.io.requests.SubscriptionAmountRequest
import com.eltetix.data.network.io.requests.SubscriptionVisitData
import com.eltetix.data.network.io.responses.LogisticCostResponse
import com.eltetix.data.network.io.responses.ResponseObjectSubscriptionType
import com.eltetix.data.network.io.responses.ResponseObjectSubscriptionTypeProducts
import com.eltetix.data.network.io.responses.SubscriptionAmountResponse
import com.eltetix.data.network.io.responses.SubscriptionTypesResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionService {

    /**
     * All three path values are placed in the URL, so the price is chosen by URL, while the body
     * carries the order details.
     */
    @POST("subscription-service/v1/subscriptionTypes/{countryCode}/{subscriptionTypeCode}/{logisticTypeCode}/total")
    fun calculateAmount(
        @Path("countryCode") countryCode: String,
        @Path("subscriptionTypeCode") subscriptionTypeCode: String,
        @Path("logisticTypeCode") logisticTypeCode: String,
        @Body body: SubscriptionAmountRequest
    ): Call<SubscriptionAmountResponse>

    /**
     * The leading slash makes Retrofit drop any path in the base URL. Call<Void> means only the
     * HTTP status tells success.
     */
    @PATCH("/subscription-service/v1/subscription/{subscriptionId}/controlSubscription")
    fun controlSubscription(@Path("subscriptionId") subscriptionId: String): Call<Void>

    @PATCH("subscription-service/v1/subscription/subscriptionPeriod/{subscriptionPeriodId}/payment")
    fun paySubscription(@Path("subscriptionPeriodId") subscriptionPeriodId: String): Call<Void>

    @GET("apps/subscriptions/search/findByCustomerId")
    fun customerSubscriptionDetail(
        @Query("customerId") customerId: String,
        @Query("projection") projection: Projection
    ): Call<EmbeddedCustomerSubscription>

    /**
     * Kotlin callers can omit projection and get Projection.LIST. Callers from Java must pass it.
     */
    @GET("subscription-service/v1/api/subscriptionTypes/search/findByCodeAndCountryCodeAndActiveTrue")
    fun findByCodeAndCountryCodeAndActiveTrue(
        @Query("code") code: String,
        @Query("countryCode") countryCode: String,
        @Query("projection") projection: Projection = Projection.LIST
    ): Call<ResponseObjectSubscriptionType>

    @GET("subscription-service/v1/api/subscriptionTypes/{subscriptionTypeId}/subscriptionTypeProducts")
    fun findSubscriptionTypeProductsBySubscriptionTypeId(
        @Path("subscriptionTypeId") subscriptionTypeId: String
    ): Call<ResponseObjectSubscriptionTypeProducts>

    /**
     * The LogisticsType value is sent under the query name logisticsCode.
     */
    @GET("subscription-service/v1/api/logisticsPriceConfigurations/search/findByCountryCodeAndLogisticsCodeAndActiveTrue")
    fun findByCountryCodeAndLogisticsCodeAndActiveTrue(
        @Query("countryCode") countryCode: String,
        @Query("logisticsCode") logisticsType: LogisticsType
    ): Call<LogisticCostResponse>

    @GET("subscription-service/v1/api/subscriptions/search/findByCustomerIdAndActive")
    fun customerSubscriptionBasic(
        @Query("customerId") customerId: String,
        @Query("projection") projection: Projection
    ): Call<Embedded<EmbeddedSusbscriptionsBasic>>

    /**
     * logisticsCode is a plain String here, unlike the LogisticsType enum used by the price
     * lookups.
     */
    @GET("apps/providers/{providerId}/subscriptionTypes")
    fun subscriptionTypesByProvider(
        @Path("providerId") providerId: String,
        @Query("channelCode") channelCode: String,
        @Query("logisticsCode") logisticsCode: String
    ): Call<SubscriptionTypesResponse>

    /**
     * Same response type as the list call, narrowed to one subscription type id.
     */
    @GET("apps/providers/{providerId}/subscriptionTypes/{subscriptionTypeId}")
    fun subscriptionDetailBySubscriptionIdandProvider(
        @Path("providerId") providerId: String,
        @Path("subscriptionTypeId") subscriptionTypeId: String,
        @Query("logisticsCode") logisticsCode: String
    ): Call<SubscriptionTypesResponse>

    /**
     * The trailing slash is kept in the URL. The response is an untyped map, so callers read
     * fields by key and cast them.
     */
    @POST("subscription-service/v1/subscriptions/")
    fun createSubscription(@Body body: SubscriptionVisitData): Call<HashMap<String, Any>>

    /**
     * Keyed by provider rather than country, but it parses into the same LogisticCostResponse as
     * the country lookup.
     */
    @GET("subscription-service/v1/logistics/price")
    fun getLogisticPrice(
        @Query("providerId") providerId: String,
        @Query("logisticsCode") logisticsType: LogisticsType
    ): Call<LogisticCostResponse>
}
