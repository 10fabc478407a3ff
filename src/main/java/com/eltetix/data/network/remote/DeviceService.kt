/*
 * Registers and removes a device with the platform device service, and both calls send the same
 * RegisterDeviceTokenRequest body.
 */
package com.eltetix.data.network.remote

import com.melnemex.core.network.annotation.ServiceName
import com.eltetix.ui.authentication.data.dto.request.RegisterDeviceTokenRequest

import java.util.HashMap

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.POST

@ServiceName("platform-device-service")
interface DeviceService {

    @POST("v1/devices")
    fun registerCustomerDevicePlatform(@Body registerDeviceTokenRequest: RegisterDeviceTokenRequest): Call<HashMap<String, String>>

    /**
     * Retrofit's DELETE annotation cannot carry a body, so this call uses the generic HTTP
     * annotation with hasBody set.
     */
    @HTTP(method = "DELETE", path = "v1/devices", hasBody = true)
    fun unregisterCustomerDevicePlatform(@Body registerDeviceTokenRequest: RegisterDeviceTokenRequest): Call<Void>
}
