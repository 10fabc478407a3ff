/*
 * Declares calls that ask which providers are available. A plural endpoint returns a list, and a
 * singular endpoint is offered both as a Call and as a suspend function.
 */
package com.melnemex.core.network.services

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.melnemex.core.network.dto.CheckProviderAvailabilityRequestBody
import com.melnemex.core.network.dto.CheckProviderVerticalAvailabilityRequestBody
import com.melnemex.core.network.dto.ProviderAssignmentAvailableResponse
import com.melnemex.core.network.dto.ProviderAvailabilityResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

@ServiceName("provider-assignment-service")
@ServicePrefix("v1")
interface ProviderAssignmentService {

    @POST("providers/available")
    suspend fun checkProviderAvailability(
        @Body body: CheckProviderAvailabilityRequestBody
    ): List<ProviderAvailabilityResponse>

    /**
     * Shares its endpoint and body type with checkProviderAvailabilitySuspended. This variant
     * returns a Call that runs only when executed or enqueued.
     */
    @POST("provider/available")
    fun checkProviderVerticalAvailability(
        @Body body: CheckProviderVerticalAvailabilityRequestBody
    ): Call<ProviderAssignmentAvailableResponse>

    /**
     * The suspend variant of the same request returns the decoded response directly or throws on a
     * non-2xx status.
     */
    @POST("provider/available")
    suspend fun checkProviderAvailabilitySuspended(
        @Body body: CheckProviderVerticalAvailabilityRequestBody
    ): ProviderAssignmentAvailableResponse
}
