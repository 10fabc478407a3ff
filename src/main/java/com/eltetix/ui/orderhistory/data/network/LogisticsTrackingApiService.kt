/*
 * Declares a Retrofit GET that fetches logistics tracking data for a single order, sending the
 * order's id as the orderId query parameter.
 */
package com.eltetix.ui.orderhistory.data.network

import com.eltetix.data.network.io.requests.LogisticsTrackingBody
import retrofit2.http.GET
import retrofit2.http.Query

interface LogisticsTrackingApiService {
    @GET("logistics-tracking-link-service/v1/trackingLink/tracking")
    suspend fun tracking(
        @Query("orderId") orderId: String
    ): LogisticsTrackingBody
}
