/*
 * Two Retrofit calls to the same nearby-provider endpoint that differ only in return type. Both
 * default businessCode to LAUNDRY when the caller omits it.
 */
package com.eltetix.data.network.remote

import androidx.lifecycle.LiveData

import com.melnemex.core.domain.model.misc.BusinessType
import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.melnemex.core.network.util.ApiResponse
import com.eltetix.data.network.io.responses.ResponseObjectNearbyProvider

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

@ServiceName("location-service")
@ServicePrefix("v1")
interface LocationService {

    /**
     * Returning LiveData of ApiResponse needs a LiveData call adapter registered on the Retrofit
     * instance, because Retrofit on its own supports only Call or suspend results.
     */
    @GET("provider/location/nearby")
    fun findProvidersNearby(
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double,
            @Query("businessCode") businessCode: BusinessType = BusinessType.LAUNDRY
    ): LiveData<ApiResponse<List<ResponseObjectNearbyProvider>>>

    /**
     * Returns a plain Call that the caller executes or enqueues.
     */
    @GET("provider/location/nearby")
    fun findProvidersNearbyByLatitudeAndLongitude(
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double,
            @Query("businessCode") businessCode: BusinessType = BusinessType.LAUNDRY
    ): Call<List<ResponseObjectNearbyProvider>>
}
