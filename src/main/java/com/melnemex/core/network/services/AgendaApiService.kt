/*
 * Declares one suspending call that lists agenda events for a customer on a date, with the service
 * prefix written into the path.
 */
package com.melnemex.core.network.services

import com.melnemex.core.network.dto.AgendaEventResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface AgendaApiService {

    @GET("platform-apps-bff/v1/agenda")
    suspend fun getAgendaEvents(
        @Query("customerId") customerId: String,
        @Query("date") date: String
    ): List<AgendaEventResponse>
}
