/*
 * Fetches incidences for a search string through IncidentApiParser and hands the result to the
 * caller's success or error callback, with no observable state kept.
 */
package com.eltetix.zzz.ui.view.myincidents

import androidx.lifecycle.ViewModel

import com.melnemex.core.domain.model.misc.incidence.SearchIncidence
import com.melnemex.core.network.api.ApiCallback
import com.melnemex.core.network.api.parser.IncidentApiParser
import com.melnemex.core.network.api.service.IncidenceApiService
import com.eltetix.data.network.api.ApiService

class MyIncidentsViewModel : ViewModel() {

    /**
     * The service is resolved once per view model instance and reused for every load.
     */
    private val apiService = ApiService.getServiceFromNetworkModule(IncidenceApiService::class.java)

    fun loadIncidents(
            searchParam: String,
            onSuccess: (List<SearchIncidence>) -> Unit,
            onError: (ApiCallback.Error) -> Unit
    ) {
        // Each call builds a new parser over the shared service and always passes 0 as the second
        // argument.
        IncidentApiParser(apiService).getIncidents(
                searchParam, 0, onSuccess, onError)
    }
}
