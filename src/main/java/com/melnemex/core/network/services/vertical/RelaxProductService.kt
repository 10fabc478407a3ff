/*
 * Retrofit reads of a provider's services: either the whole list or one service by id. Each
 * requires a locale query parameter that the caller must supply.
 */
package com.melnemex.core.network.services.vertical

import com.melnemex.core.domain.model.relax.RelaxService
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

@ServicePrefix("v1")
@ServiceName("relax-product-service")
interface RelaxProductService {

    /**
     * The list is deserialized directly as List<RelaxService>, with no wrapper object.
     */
    @GET("providers/{providerId}/services")
    suspend fun getProviderServices(@Path("providerId") providerId: String,
                                    @Query("locale") locale: String): List<RelaxService>

    @GET("providers/{providerId}/services/{serviceId}")
    suspend fun getProviderService(@Path("providerId") providerId: String,
                                   @Path("serviceId") serviceId: String,
                                   @Query("locale") locale: String): RelaxService
}
