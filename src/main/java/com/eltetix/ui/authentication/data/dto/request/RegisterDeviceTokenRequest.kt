/*
 * Callers give only the token and channel, since the other two fields default to fixed strings.
 */
package com.eltetix.ui.authentication.data.dto.request

data class RegisterDeviceTokenRequest(
    val pushPlatformToken: String,
    val channel: String,
    val applicationType: String = "CUSTOMER",
    val pushPlatform: String = "FIREBASE"
)
