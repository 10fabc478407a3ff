/*
 * Registers and unregisters a device's push token through two pairs of endpoints: device-service
 * calls that take a request body, and legacy calls scoped under a customer id.
 */
package com.eltetix.ui.authentication.data.network

import com.eltetix.ui.authentication.data.dto.request.RegisterDeviceTokenLegacyRequest
import com.eltetix.ui.authentication.data.dto.request.RegisterDeviceTokenRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.HTTP
import retrofit2.http.POST
import retrofit2.http.Path

interface DeviceTokenApiService {

    /**
     * Returns the server's reply as a string-to-string map.
     */
    @POST("platform-device-service/v1/devices")
    suspend fun registerDeviceToken(@Body body: RegisterDeviceTokenRequest): HashMap<String, String>

    // Retrofit's @DELETE does not allow a body
    @HTTP(method = "DELETE", path = "platform-device-service/v1/devices", hasBody = true)
    suspend fun unregisterDeviceToken(@Body body: RegisterDeviceTokenRequest)

    /**
     * The legacy pair files the device under the customer, and unregistering names it by its
     * Firebase instance id in the path, so that call needs no body.
     */
    @POST("customer-service/v1/customers/{customerId}/devices")
    suspend fun registerDeviceTokenLegacy(@Path("customerId") customerId: String,
                                 @Body body: RegisterDeviceTokenLegacyRequest): HashMap<String, String>

    @DELETE("customer-service/v1/customers/{customerId}/devices/{firebaseInstanceId}")
    suspend fun unregisterDeviceTokenLegacy(@Path("customerId") customerId: String,
                                   @Path("firebaseInstanceId") firebaseInstanceId: String)
}
