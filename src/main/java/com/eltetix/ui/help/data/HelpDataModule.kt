/*
 * Registers the help feature's data dependencies with Koin. IncidenceService is a single
 * IncidenceNetworkService shared within the container, while GetSupportPhoneNumber is built anew
 * on each injection. Both take UserSession from the graph, but their Retrofit clients come from
 * ApiService rather than Koin.
 */
package com.eltetix.ui.help.data

import com.melnemex.core.analytics.error.ErrorTrackerComponent
import com.melnemex.core.domain.session.UserSession
import com.melnemex.core.network.api.service.ProviderApiService
import com.eltetix.data.network.api.ApiService
import com.eltetix.ui.help.domain.GetSupportPhoneNumber
import com.eltetix.ui.help.domain.IncidenceService
import org.koin.dsl.module

val helpDataModule = module {
    single<IncidenceService> {
        IncidenceNetworkService(
            userSession = get<UserSession>(),
            incidenceApiService = ApiService.getService(IncidenceApiService::class.java)
        )
    }

    factory {
        GetSupportPhoneNumber(
            userSession = get<UserSession>(),
            providerApiService = ApiService.getServiceFromNetworkModule(ProviderApiService::class.java),
            errorTrackerComponent = get<ErrorTrackerComponent>()
        )
    }
}
