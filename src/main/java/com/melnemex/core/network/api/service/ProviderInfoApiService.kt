/*
 * Reads the same provider path as ProviderApiService, but sends no projection parameter and maps
 * the reply into ProviderInfoResponse instead of FullProvider.
 */
package com.melnemex.core.network.api.service

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.melnemex.core.network.dto.ProviderInfoResponse
import retrofit2.http.GET
import retrofit2.http.Path

@ServiceName("platform-provider-service")
@ServicePrefix("v1")
interface ProviderInfoApiService {
    @GET("api/providers/{id}")
    suspend fun getProviderInfo(
        @Path("id") providerId: String
    ): ProviderInfoResponse
}
