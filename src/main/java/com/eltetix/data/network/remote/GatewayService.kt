/*
 * Retrofit calls for product search and for pickup and delivery time slots. Both product searches
 * return ResponseObjectProductsByProductTypeCode. Both timetable calls post the same
 * TimetableNewRequestBody, take the logistics type as a path segment, and return a list of
 * DateTimeSlot.
 */
package com.eltetix.data.network.remote

import com.eltetix.data.models.timetable.DateTimeSlot
import com.eltetix.data.network.io.requests.TimetableNewRequestBody
import com.eltetix.data.network.io.responses.ResponseObjectProductsByProductTypeCode

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface GatewayService {
    /**
     * When a Kotlin caller omits sort, the query becomes sort=sortIndex,asc, which requests
     * products in ascending sortIndex order.
     */
    @GET("apps/products/search/findByProductTypeCode")
    fun findByProductTypeCode(@Query("productTypeCode") productTypeCode: String,
                              @Query("channelCode") channelCode: String,
                              @Query("countryCode") countryCode: String,
                              @Query("providerCode") providerCode: String,
                              @Query("size") size: Int,
                              @Query("sort") sort: String = "sortIndex,asc"): Call<ResponseObjectProductsByProductTypeCode>

    /**
     * Unlike the type-code search, this search sends no sort parameter.
     */
    @GET("apps/products/search/findByProductName")
    fun findByProductName(@Query("channelCode") channelCode: String,
                              @Query("countryCode") countryCode: String,
                              @Query("providerCode") providerCode: String,
                          @Query("productName") productName: String,
                              @Query("size") size: Int): Call<ResponseObjectProductsByProductTypeCode>

    @POST("apps/timetables/{logistics}/search/timeSlots/pickup")
    fun getTimetablePickup(
            @Path("logistics") logisticsType: String,
            @Body paymentBody: TimetableNewRequestBody
    ): Call<List<DateTimeSlot>>

    /**
     * This call uses the same body and logistics segment as the pickup call; only the final path
     * segment differs.
     */
    @POST("apps/timetables/{logistics}/search/timeSlots/delivery")
    fun getTimetableDelivery(
            @Path("logistics") logisticsType: String,
            @Body paymentBody: TimetableNewRequestBody
    ): Call<List<DateTimeSlot>>

}
