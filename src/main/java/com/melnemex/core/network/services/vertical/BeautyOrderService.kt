/*
 * Retrofit endpoint that fetches one Order by id; callers that omit projection send
 * projection=time in the query.
 */
package com.melnemex.core.network.services.vertical

import com.melnemex.core.domain.model.beauty.order.Order
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@ServicePrefix("v1")
@ServiceName("beauty-order-service")
interface BeautyOrderService {

    @GET("api/orders/{orderId}")
    suspend fun getOrder(@Path("orderId") orderId: String, @Query("projection") projection: String = "time"): Order
}
