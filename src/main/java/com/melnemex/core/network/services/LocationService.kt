/*
 * Declares suspending calls that list providers for a business type, either by country or near a
 * coordinate. It also has a Koin-backed factory that builds the service from the Retrofit instance
 * registered in Koin.
 */
package com.melnemex.core.network.services

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.domain.model.misc.provider.FullProvider
import org.koin.core.KoinComponent
import org.koin.core.inject
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query

interface LocationService {

    /**
     * Retrofit drops a query parameter whose value is null, so a null countryCode sends only
     * businessCode.
     */
    @GET("location-service/v1/provider/location/country")
    suspend fun getCountryProviders(
        @Query("countryCode") countryCode: String?,
        @Query("businessCode") businessCode: BusinessType
    ): List<FullProvider>

    @GET("location-service/v1/provider/location/nearby")
    suspend fun getNearbyProviders(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double,
        @Query("businessCode") businessCode: BusinessType
    ): List<FullProvider>

    companion object Factory : KoinComponent {

        /**
         * Gets a service for provider location interaction
         */
        fun newInstance(): LocationService {
            // The delegate resolves Retrofit from Koin on first access, which happens on the next
            // line. It fails there if no Retrofit definition is registered.
            val retrofit: Retrofit by inject()
            return retrofit.create(LocationService::class.java)
        }
    }
}
