/*
 * Fetches the tracking link data for an order by its id, returned as a LogisticsTrackingBody once
 * the Call is executed.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.eltetix.data.network.io.requests.LogisticsTrackingBody

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

@ServiceName("logistics-tracking-link-service")
@ServicePrefix("v1")
interface LogisticsTrackingLinkService {
    @GET("trackingLink/tracking")
    fun tracking(@Query("orderId") orderId: String): Call<LogisticsTrackingBody>
}
