/*
 * Fetches one provider by id as a suspend call, returning the full provider model.
 */
package com.melnemex.core.network.api.service

import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@ServiceName("platform-provider-service")
@ServicePrefix("v1")
interface ProviderApiService {
    @GET("api/providers/{id}")
    suspend fun getProvider(
        @Path("id") providerId: String,
        @Query("projection") projection: String = "location"
    ): FullProvider
}
