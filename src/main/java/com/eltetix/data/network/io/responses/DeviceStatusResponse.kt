/*
 * Device status from the server: current and minimum versions, force-update and force-logout
 * flags, active state, and an optional Firebase instance ID.
 */
package com.eltetix.data.network.io.responses

data class DeviceStatusResponse(
    val channelCode: String,
    val version: String,
    val minimumVersion: String,
    val forceUpdate: Boolean,
    val active: Boolean,
    val forceLogout: Boolean,
    val firebaseInstanceId: String? = null
)
