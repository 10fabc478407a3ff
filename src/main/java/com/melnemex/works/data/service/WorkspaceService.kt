/*
 * Declares the HTTP endpoints that Retrofit turns into suspend calls for providers, rooms,
 * subscription plans, subscriptions, bookings and room timetables. Retrofit fills in each request
 * from the annotations and parses the response body into the declared DTO type. Every endpoint
 * sets a versioned vendor Accept header for its resource, and both subscription endpoints also
 * send a client-id header. Paths are relative to the base URL of the Retrofit instance that builds
 * this interface.
 */
package com.melnemex.works.data.service

import com.melnemex.works.data.dto.BookingPreviewRequest
import com.melnemex.works.data.dto.BookingPreviewResponse
import com.melnemex.works.data.dto.RoomResponse
import com.melnemex.works.data.dto.SubscriptionPlanResponse
import com.melnemex.works.data.dto.SubscriptionRequest
import com.melnemex.works.data.dto.SubscriptionResponse
import com.melnemex.works.data.dto.TimeSlotDayResponse
import com.melnemex.works.data.dto.WorkspaceResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WorkspaceService {

    /**
     * A workspace is fetched as a provider resource, with its id placed in the path.
     */
    @Headers("Accept: application/vnd.jeff.works.provider.v1+json")
    @GET("providers/{id}")
    suspend fun getWorkspace(@Path("id") workspaceId: String): WorkspaceResponse

    @Headers("Accept: application/vnd.jeff.room.v1+json")
    @GET("rooms/{roomId}")
    suspend fun getRoom(@Path("roomId") roomId: String): RoomResponse

    /**
     * The workspace id is sent as the providerId query parameter, the same way
     * getSubscriptionPlans sends it.
     */
    @Headers("Accept: application/vnd.jeff.room.v1+json")
    @GET("rooms")
    suspend fun getWorkspaceRooms(@Query("providerId") workspaceId: String): List<RoomResponse>

    @Headers("Accept: application/vnd.jeff.works.subscription.plan.v1+json")
    @GET("subscriptions/plans")
    suspend fun getSubscriptionPlans(@Query("providerId") workspaceId: String): List<SubscriptionPlanResponse>

    /**
     * Takes no arguments, so nothing in the request selects which subscriptions are returned.
     */
    @Headers(
        "Accept: application/vnd.jeff.works.subscription.v1+json",
        "mrjeff-client-id: ANDROID"
    )
    @GET("subscriptions")
    suspend fun getSubscription(): List<SubscriptionResponse>

    @Headers(
        "Accept: application/vnd.jeff.works.subscription.v1+json",
        "mrjeff-client-id: ANDROID"
    )
    @POST("subscriptions")
    suspend fun subscribeToWorkspace(@Body request: SubscriptionRequest): SubscriptionResponse

    /**
     * Uses the same request and response types as getBookingPreview; the two calls differ only in
     * path and Accept header.
     */
    @Headers("Accept: application/vnd.jeff.works.booking.v1+json")
    @POST("bookings")
    suspend fun createBooking(@Body request: BookingPreviewRequest): BookingPreviewResponse

    /**
     * With a Unit return type, Retrofit ignores the response body, and a non-2xx status surfaces
     * as a thrown HttpException.
     */
    @Headers("Accept: application/vnd.jeff.works.booking.v1+json")
    @DELETE("bookings/{bookingId}")
    suspend fun cancelRoomBooking(@Path("bookingId") bookingId: String): Unit

    /**
     * The dates travel as plain query strings, so whatever calls this must format them first; the
     * datasource receives LocalDate values from the repository.
     */
    @Headers("Accept: application/vnd.jeff.works.room.timetable.v1+json")
    @GET("rooms/{roomId}/timetables")
    suspend fun getRoomTimeSlots(
        @Path("roomId") roomId: String,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String
    ): List<TimeSlotDayResponse>

    @Headers("Accept: application/vnd.jeff.works.booking.preview.v1+json")
    @POST("bookings/preview")
    suspend fun getBookingPreview(@Body request: BookingPreviewRequest): BookingPreviewResponse
}
