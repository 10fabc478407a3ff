/*
 * Declares the suspending Retrofit calls for fitness classes: reading the user's status, listing
 * classes, loading one class, and creating or cancelling a reservation. Each call returns the
 * decoded body directly or throws HttpException on a non-2xx status, so callers handle failures
 * with try or catch rather than by checking a result.
 */
package com.melnemex.core.network.fit.api.service

import com.google.gson.JsonObject
import com.melnemex.core.domain.model.fit.FitClass
import com.melnemex.core.domain.model.fit.response.FitBooking
import com.melnemex.core.domain.model.fit.response.FitClassResponse
import com.melnemex.core.domain.model.fit.response.UserStatusResponse
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.melnemex.core.network.api.response.PageResponse
import com.melnemex.core.network.dto.FitCreateBookingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceName("fit-classes-service")
@ServicePrefix("v1")
interface FitClassApiService {

    @GET("api/me")
    suspend fun getUserStatus(): UserStatusResponse

    /**
     * All three values go out as query parameters, and the list comes back wrapped in
     * PageResponse.
     */
    @GET("api/listing")
    suspend fun getClasses(
        @Query("location_id") locationId: String,
        @Query("date") dateString: String,
        @Query("page") nPage: Int
    ): PageResponse<List<FitClass>>

    @GET("api/reservations/{id}/class")
    suspend fun getClassById(@Path("id") classId: String): PageResponse<FitClassResponse>

    /**
     * The body is a raw JsonObject, so its fields are built by the caller and nothing here checks
     * their shape.
     */
    @POST("api/reservations")
    suspend fun createBooking(@Body body: JsonObject): FitCreateBookingResponse

    /**
     * bookingId fills the path, and the JsonObject body is sent unchanged with PUT.
     */
    @PUT("api/reservations/{id}")
    suspend fun cancelBooking(
        @Path("id") bookingId: String,
        @Body body: JsonObject
    ): PageResponse<FitBooking>
}
