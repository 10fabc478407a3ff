/*
 * Declares the Retrofit endpoint that fetches the subscription types of one provider, filtered by
 * logistics code and channel code.
 */
package com.eltetix.ui.subscription.data.network

import com.eltetix.ui.subscription.data.dto.api.SubscriptionTypesApiResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface SubscriptionApiService {
    /**
     * providerId is placed into the URL path, and both codes are sent as query parameters; the
     * function suspends, so it must be called from a coroutine.
     */
    @GET("apps/providers/{providerId}/subscriptionTypes")
    suspend fun subscriptionTypesByProvider(
        @Path("providerId") providerId: String,
        @Query("logisticsCode") logisticsCode: String,
        @Query("channelCode") channelCode: String,
    ): SubscriptionTypesApiResponse
}
