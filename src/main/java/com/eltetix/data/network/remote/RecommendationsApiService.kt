/*
 * Unlike the Call-based interfaces, this suspend function returns the parsed list directly. Under
 * Retrofit's coroutine support it throws on a non-2xx response or a network failure.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.domain.model.recommendation.GetRecommendationBody
import com.melnemex.core.domain.model.recommendation.RecommendationResponseItem

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface RecommendationsApiService {
    @POST("platform-recommendation-service/v1/recommendation/compute")
    suspend fun getRecommendation(
        @Query("customerId") customerId: String,
        @Body body: GetRecommendationBody
    ) : List<RecommendationResponseItem>
}
