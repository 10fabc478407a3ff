/*
 * Declares Retrofit calls for country configuration, the app update check, postal code validation
 * and reporting a postal code that was not found. Each method only builds a Call, and no request
 * goes out until the caller executes or enqueues it.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.network.annotation.ServiceName
import com.melnemex.core.network.annotation.ServicePrefix
import com.eltetix.data.network.io.responses.ConfigCountryResponse
import com.eltetix.data.network.io.responses.UpdateRequirementResponse

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@ServiceName("administrative-service")
@ServicePrefix("v1")
interface AdministrativeService {
    @GET("api/countries/search/findByCodeAndActiveTrue")
    fun findConfigByCodeAndActiveTrue(@Query("code") countryCode: String,
                                      @Query("projection") projection: Projection): Call<ConfigCountryResponse>

    /**
     * The ANDROID channel is fixed in the path, so the version name is the only thing that varies.
     */
    @GET("channels/ANDROID/update")
    fun getUpdateRequirement(@Query("version") versionName: String): Call<UpdateRequirementResponse>

    /**
     * The response is an untyped map, so callers read its fields by key.
     */
    @GET("postalCodes/validate")
    fun getPostalCodeInfo(@Query("countryCode") countryCode: String,
                          @Query("postalCode") postalCode: String): Call<HashMap<String, Any>>

    @POST("postalCodes/missing")
    fun sendEmailNotCpFound(@Query("postalCode") postalCode: String, @Query("email") email: String): Call<HashMap<String, Any>>
}
