/*
 * Gson model of a key record, whose key data is read from "mkey_data" or "mkey" and may be null.
 */
package com.melnemex.feature.access.data.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class SaltoksKeyResponse(
    @Expose
    @SerializedName(value = "mkey_data", alternate = ["mkey"])
    var mKeyData: String?,
    var id: String,
    @Expose
    @SerializedName("key_id")
    var keyId: String,
    @Expose
    @SerializedName("expiry_date")
    var expiryDate: String,
    @Expose
    @SerializedName("registration_date")
    var registrationDate: String
)
