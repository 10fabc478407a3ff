/*
 * Declares suspending calls that fetch provider opening timetables, either over a date range or
 * for a week. It also has a Koin factory that creates the service from the injected Retrofit.
 */
package com.melnemex.core.network.services

import com.melnemex.core.domain.model.misc.ProviderTimetable
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProviderTimetableService {

    /**
     * Every query value is nullable, and Retrofit leaves any null value out of the URL.
     */
    @GET("platform-timetable-service/v1/timetables/unchecked/OPENING/default/range")
    suspend fun getTimetablesByRange(
        @Query("providerId") providerId: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?
    ): List<ProviderTimetable>

    @GET("platform-timetable-service/v1/timetables/OPENING/default/week/{providerId}")
    suspend fun getTimetablesByWeek(
        @Path("providerId") providerId: String
    ): List<ProviderTimetable>

    companion object Factory : KoinComponent {

        /**
         * Gets a service for provider timetable interaction
         */
        fun newInstance(): ProviderTimetableService {
            // Resolved lazily from Koin when it is read on the next line. Each newInstance call
            // creates a fresh service proxy.
            val retrofit: Retrofit by inject()
            return retrofit.create(ProviderTimetableService::class.java)
        }
    }
}
