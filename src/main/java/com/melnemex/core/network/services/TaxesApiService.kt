/*
 * Declares one suspending call that asks whether a provider has taxes, returning the decoded
 * HasTaxes or throwing on failure.
 */
package com.melnemex.core.network.services

import com.melnemex.core.domain.model.misc.provider.HasTaxes
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Carries the same service name and prefix as FitBFFApiService.
 */
@ServiceName("platform-apps-bff")
@ServicePrefix("v1")
interface TaxesApiService {

    /**
     * The providerId argument fills the {providerId} segment.
     */
    @GET("providers/{providerId}/hasTaxes")
    suspend fun getHasTaxes(@Path("providerId") providerId: String): HasTaxes
}
