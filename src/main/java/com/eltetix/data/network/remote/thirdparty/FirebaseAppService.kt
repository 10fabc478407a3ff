/*
 * Reads JSON config files by fixed name relative to the base URL. Countries.json is exposed twice:
 * as a Call, and as a suspend function returning the parsed body.
 */
package com.eltetix.data.network.remote.thirdparty

import com.melnemex.core.network.api.dto.FirebaseConfigCountriesForJeffCardResponse
import com.melnemex.core.network.api.dto.FirebaseConfigUrgencyResponse

import retrofit2.Call
import retrofit2.http.GET

interface FirebaseAppService {

    @GET("UrgencyConfiguration.json")
    fun getUrgencyConfig(): Call<FirebaseConfigUrgencyResponse>

    @GET("Countries.json")
    fun getCountriesConfig(): Call<FirebaseConfigCountriesForJeffCardResponse>

    @GET("Countries.json")
    suspend fun getCountriesConfigSuspended(): FirebaseConfigCountriesForJeffCardResponse
}
