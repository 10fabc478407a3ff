/*
 * Suspend Retrofit calls for subscriptions: listing the types a customer may buy from a provider,
 * listing the customer's current subscriptions, creating one, and paying to renew one. Unlike the
 * other services here, the service name and version are written into each path rather than set
 * through annotations. Create and renew take a prebuilt JSON body and return the resulting
 * Subscription.
 */
package com.melnemex.core.network.api.service

import com.google.gson.JsonObject
import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.subscription.Subscription
import com.melnemex.core.domain.model.misc.subscription.SubscriptionActiveResponse
import com.melnemex.core.network.dto.AvailableSubscriptionResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionApiService {

    @GET("platform-subscription-service/v1/subscription-types")
    suspend fun getAvailableSubscription(
        @Query("providerId") providerId: String,
        @Query("customerId") customerId: String,
        @Query("paymentMethodCode") paymentMethodCode: String? = null,
        @Query("couponCode") couponCode: String? = null,
        @Query("projection") projection: String = "basic"
    ): AvailableSubscriptionResponse


    @GET("platform-subscription-service/v1/subscriptions")
    suspend fun getSubscriptions(
        @Query("customerId") customerId: String,
        @Query("businessCode") businessType: BusinessType = BusinessType.FIT,
        @Query("subscriptionStatuses") subscriptionStatuses: String =
            "${Subscription.Status.ACTIVE}," +
                    "${Subscription.Status.SCHEDULED}," +
                    "${Subscription.Status.RENEWAL_ERROR_PAYMENT}," +
                    "${Subscription.Status.ACTIVE_PENDING_CANCEL}"
    ): SubscriptionActiveResponse

    @POST("platform-subscription-service/v1/subscriptions")
    suspend fun create(
        @Body body: JsonObject
    ): Subscription

    /**
     * The subscription id fills the path, and the JSON body travels with the pay request.
     */
    @PATCH("platform-subscription-service/v1/subscriptions/{id}/pay")
    suspend fun renew(
        @Path("id") subscriptionId: String,
        @Body body: JsonObject
    ): Subscription
}
