/*
 * Wraps the incidence Retrofit service so a caller passes a search term, page number and callback,
 * and the call is queued asynchronously with the raw JSON reply going straight to that callback.
 */
package com.melnemex.core.network.api.manager

import com.google.gson.JsonElement
import com.melnemex.core.network.api.ApiCallback
import com.melnemex.core.network.api.service.IncidenceApiService

class IncidenceApiManager(
    private val apiService: IncidenceApiService
) {
    fun getIncidents(
        searchParam: String,
        nPage: Int,
        listener: ApiCallback<JsonElement>
    ) {
        apiService.getIncidents(
            searchParam = searchParam,
            nPage = nPage
        ).enqueue(listener)
    }
}
