/*
 * Pairs an instance identifier with a channel code, both required and immutable.
 */
package com.eltetix.ui.authentication.data.dto.request

data class RegisterDeviceTokenLegacyRequest(
    val firebaseInstanceId: String,
    val channelCode: String
)
