package com.melnemex.feature.access.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A device as the Salto KS devices endpoints return it. mKey is present only once a mobile key
 * has been issued for the device.
 */
data class SaltoksDeviceResponse(
    @Expose
    @SerializedName("mkey_data")
    var mKeyData: String?,
    @Expose
    @SerializedName("certificate")
    var certificate: String?,
    @Expose
    @SerializedName("id")
    var id: String?,
    @Expose
    @SerializedName("device_name")
    var deviceName: String?,
    @Expose
    @SerializedName("device_uid")
    var deviceUid: String?,
    @Expose
    @SerializedName("mkey")
    var mKey: SaltoksKeyResponse?
)
