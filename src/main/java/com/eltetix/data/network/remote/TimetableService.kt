/*
 * Fetches one timetable time slot with a GET. All five inputs travel as query strings, so the
 * caller formats the date string itself.
 */
package com.eltetix.data.network.remote

import com.eltetix.data.network.io.responses.TimetableTimeSlotResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface TimetableService {

    @GET("timetable-service/v1/timetables/timetableTimeSlot")
    fun timetableTimeSlot(
        @Query("timeTableTypeCode") timeTableTypeCode: String,
        @Query("providerId") providerId: String,
        @Query("visitTypeCode") visitTypeCode: String,
        @Query("date") date: String,
        @Query("timeSlotCode") timeSlotCode: String
    ): Call<TimetableTimeSlotResponse>
}
