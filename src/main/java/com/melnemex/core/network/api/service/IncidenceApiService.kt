/*
 * Declares the incidence search endpoint, tagged with service-name and version-prefix annotations,
 * and leaves the reply as raw JSON inside a Retrofit Call.
 */
package com.melnemex.core.network.api.service

import com.google.gson.JsonElement
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

@ServiceName("platform-incidence-service")
@ServicePrefix("v1")
interface IncidenceApiService {
    /**
     * nPage is sent under the query name page.
     */
    @GET("incidences")
    fun getIncidents(
        @Query("searchParam") searchParam: String,
        @Query("page") nPage: Int,
    ): Call<JsonElement>
}
