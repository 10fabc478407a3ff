/*
 * Declares the Retrofit endpoints for the rating flow. One GET fetches the selectable options for
 * a locale, and one POST records the rating of the order named in the path.
 */
package com.eltetix.ui.alerts.newrateservice.data

import com.eltetix.ui.alerts.newrateservice.domain.ServiceRatingOption
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceRatingApiService {
    @GET("apps-aggregator/v1/orders/ratingCategories")
    suspend fun getAllServiceRatingOptions(
        @Query("locale") locale: String,
        @Query("ratingType") ratingType: String = "ORDER_COMPLETED"
    ): List<ServiceRatingOption>

    @POST("order-service/v1/orders/{orderId}/rating")
    suspend fun sendServiceRating(
        @Path("orderId") orderId: String,
        @Body request: SendServiceRatingRequest
    )
}
