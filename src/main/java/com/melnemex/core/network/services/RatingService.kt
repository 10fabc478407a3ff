package com.melnemex.core.network.services

import com.melnemex.core.domain.model.beauty.rating.UserRating
import com.melnemex.core.domain.model.beauty.response.DisplayRatingResponse
import com.melnemex.core.domain.model.beauty.response.RatingResponse
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit-based rating service
 */
@ServiceName("platform-rating-service")
@ServicePrefix("v1")
interface RatingService {
    /**
     * Checks if the received ratingType, sourceType and customerId have display
     *
     */
    @GET("rated")
    fun checkRating(
        @Query("ratingType") ratingType: String?,
        @Query("sourceType") sourceType: String?,
        @Query("customerId") customerId: String?
    ): Call<DisplayRatingResponse>

    /**
     * Closes the rating view; once the customer submits the rating of the service,
     * the current rating should not be visible anymore
     *
     * @param rateId to send in the call for closing the rate view on the backend
     */
    @PATCH("rated/{rateId}")
    fun closeRatingView(@Path("rateId") rateId: String?): Call<DisplayRatingResponse>

    /**
     * Sends the user rating of the service and creates it on the backend
     *
     * @param userRating is the rating of the user which includes various values such as: rate, serviceId etc.
     */
    @POST("ratings")
    fun sendUserRating(@Body userRating: UserRating): Call<RatingResponse>
}
