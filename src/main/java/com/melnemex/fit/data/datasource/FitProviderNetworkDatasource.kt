/*
 * Loads one provider by id from the API and returns it directly, so any failure is thrown to the
 * caller.
 */
package com.melnemex.fit.data.datasource

import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.network.api.service.ProviderApiService

class FitProviderNetworkDatasource(
    private val providerApiService: ProviderApiService,
) {
    suspend fun getProvider(providerId: String): FullProvider = providerApiService.getProvider(providerId)
}
