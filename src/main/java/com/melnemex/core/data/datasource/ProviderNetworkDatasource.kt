/*
 * Fetches one provider's info by id and converts the response with toProviderInfo, which the class
 * gets by implementing ProviderInfoResponseMapper. A failure in either the call or the mapping is
 * returned as Left.
 */
package com.melnemex.core.data.datasource

import arrow.core.Either
import com.melnemex.core.data.mapper.ProviderInfoResponseMapper
import com.melnemex.core.domain.model.misc.ProviderInfo
import com.melnemex.core.network.api.service.ProviderInfoApiService
import javax.inject.Inject

class ProviderNetworkDatasource @Inject constructor(
    private val providerApiService: ProviderInfoApiService
) : ProviderInfoResponseMapper {

    suspend fun getProvider(
        providerId: String
    ): Either<Throwable, ProviderInfo> =
        Either.catch {
            providerApiService.getProviderInfo(
                providerId
            ).toProviderInfo()
        }
}
