/*
 * Declares the Retrofit endpoints of the versioned device API. A device is created from a string
 * map, then gets a certificate and a mobile key under its id, and can be fetched on its own or
 * listed through an OData filter. Each call suspends and returns the JSON reply deserialized into
 * a device response or a list wrapper.
 */
package com.melnemex.feature.access.data.service

import com.melnemex.feature.access.data.dto.SaltoksApiListResponse
import com.melnemex.feature.access.data.dto.SaltoksDeviceResponse
import java.util.HashMap
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SaltoksService {

    /**
     * Sends the device fields as a flat string map, serialized as the JSON body.
     */
    @POST("/v1.1/me/devices")
    suspend fun registerDevice(@Body deviceInfo: HashMap<String, String>): SaltoksDeviceResponse

    /**
     * The path segment named userId sits where getDevice puts deviceId.
     */
    @PUT("/v1.1/me/devices/{userId}/certificate")
    suspend fun putDeviceCertificate(
        @Path("userId") userId: String,
        @Body params: HashMap<String, String>
    ): SaltoksDeviceResponse

    @GET("/v1.1/me/devices/{userId}/mkey")
    suspend fun getMobileKey(@Path("userId") userId: String): SaltoksDeviceResponse

    @GET("/v1.1/me/devices/{deviceId}")
    suspend fun getDevice(@Path("deviceId") deviceId: String): SaltoksDeviceResponse

    // OData filter expression selecting devices by UUID
    @GET("/v1.1/me/devices")
    suspend fun getDeviceList(@Query("\$filter") deviceUuidOData: String): SaltoksApiListResponse<SaltoksDeviceResponse>
}
