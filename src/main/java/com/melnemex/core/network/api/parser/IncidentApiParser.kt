/*
 * Turns the asynchronous incidence search into a pair of lambdas. It builds a manager over the
 * given service and passes it an anonymous callback. That callback converts each JSON reply into a
 * search-incidence page and hands only its content list to onSuccess, while errors pass through
 * unchanged.
 */
package com.melnemex.core.network.api.parser

import com.google.gson.JsonElement
import com.melnemex.core.domain.model.misc.incidence.SearchIncidence
import com.melnemex.core.network.api.ApiCallback
import com.melnemex.core.network.api.manager.IncidenceApiManager
import com.melnemex.core.network.api.service.IncidenceApiService
import com.melnemex.core.network.converter.toSearchIncidencePage

class IncidentApiParser(private val apiService: IncidenceApiService) {

    fun getIncidents(
        searchParam: String,
        nPage: Int,
        onSuccess: (List<SearchIncidence>) -> Unit,
        onError: (ApiCallback.Error) -> Unit,
    ) {

        // A new manager is built on every call; it holds nothing but the service, so nothing is
        // shared between searches.
        IncidenceApiManager(apiService).getIncidents(
            searchParam = searchParam,
            nPage = nPage,
            listener = object : ApiCallback<JsonElement>() {
                override fun onSuccess(response: JsonElement?) {
                    // A null response body calls neither lambda, so the caller gets no result and
                    // no error in that case.
                    response?.let {
                        onSuccess(it.toSearchIncidencePage().content)
                    }
                }

                override fun onError(error: ApiCallback.Error) {
                    onError(error)
                }
            }
        )
    }
}
