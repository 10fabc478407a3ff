/*
 * Declares the Retrofit endpoints of the platform incidence service for creating incidences,
 * listing order issue types and listing existing incidences.
 */
package com.eltetix.ui.help.data

import com.melnemex.core.domain.model.misc.incidence.SearchIncidence
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

internal interface IncidenceApiService {

    @POST("platform-incidence-service/v1/incidences")
    suspend fun createIncidence(@Body request: CreateIncidenceRequest)

    @GET("platform-incidence-service/v1/issueTypes")
    suspend fun getOrderIncidenceTypes(): OrderIncidenceTypesResponse

    @GET("platform-incidence-service/v1/incidences")
    suspend fun getIncidences(): List<SearchIncidence>
}
