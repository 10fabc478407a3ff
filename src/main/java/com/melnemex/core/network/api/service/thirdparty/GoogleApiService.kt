/*
 * Calls the Google Geocoding JSON endpoint on a fixed host given by the Endpoint annotation.
 * Lookups go either forward from an address or in reverse from a latitude,longitude string. Each
 * lookup exists as a Call for callback use and as a suspend variant returning the parsed
 * ResponseGeocode, and every request carries the API key as a query parameter.
 */
package com.melnemex.core.network.api.service.thirdparty

import com.melnemex.core.domain.model.newmodel.ResponseGeocode
import com.melnemex.core.network.annotation.Endpoint
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

@Endpoint("https://maps.googleapis.com")
interface GoogleApiService {

    /**
     * Deprecated in favour of the suspend variant, which hits the same URL with the same
     * parameters.
     */
    @Deprecated(message = "Use findLocationByAddressNameSuspended()")
    @GET("/maps/api/geocode/json")
    fun findLocationByAddressName(
        @Query("address")
        addressName: String,
        @Query("key")
        googleApiKey: String
    ): Call<ResponseGeocode>

    @GET("/maps/api/geocode/json")
    suspend fun findLocationByAddressNameSuspended(
        @Query("address")
        addressName: String,
        @Query("key")
        googleApiKey: String
    ): ResponseGeocode

    @GET("/maps/api/geocode/json")
    fun findLocationByLatitudeLongitude(
        @Query("latlng")
        latLng: String,
        @Query("key")
        googleApiKey: String
    ): Call<ResponseGeocode>

    @GET("/maps/api/geocode/json")
    suspend fun findLocationByLatitudeLongitudeSuspended(
        @Query("latlng")
        latLng: String,
        @Query("key")
        googleApiKey: String
    ): ResponseGeocode
}
