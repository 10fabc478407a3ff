/*
 * Declares two Retrofit suspend POST calls that search time slots, one for pickup and one for
 * delivery. Each returns a list of TimetablesResponse under a timetable type path segment.
 */
package com.eltetix.ui.checkout.data.network

import com.eltetix.ui.checkout.data.dto.FindDeliveryTimetablesRequestBody
import com.eltetix.ui.checkout.data.dto.FindPickupTimetablesRequestBody
import com.eltetix.ui.checkout.data.dto.TimetablesResponse
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TimetablesApiService {
    /**
     * The logistics default applies only when a caller omits timetableType, and the value still
     * goes into the URL.
     */
    @POST("apps/timetables/{timetableType}/search/timeSlots/pickup")
    suspend fun findPickupTimetables(
        @Body findPickupTimetablesRequestBody: FindPickupTimetablesRequestBody,
        @Path("timetableType") timetableType: String = "logistics"
    ): List<TimetablesResponse>

    /**
     * isExpressDelivery has no default, so each caller must pass it; it is sent as a query
     * parameter, for example isExpressDelivery=true.
     */
    @POST("apps/timetables/{timetableType}/search/timeSlots/delivery")
    suspend fun findDeliveryTimetables(
        @Body findPickupTimetablesRequestBody: FindDeliveryTimetablesRequestBody,
        @Path("timetableType") timetableType: String = "logistics",
        @Query("isExpressDelivery") isExpressDelivery : Boolean
    ): List<TimetablesResponse>
}
