/*
 * Fixed string constants for the client id, the channel name and code, and two delivery mode
 * codes.
 */
package com.melnemex.core.domain.key

import androidx.annotation.Keep

@Keep
object GenericConstants {

    const val MRJEFF_CLIENT_ID = "ANDROID"

    const val CHANNEL = "Channel"
    const val CHANNEL_CODE = "Android"

    const val LOCAL_DELIVERY = "LOCAL-DELIVERY"
    const val PICKUP_DELIVERY = "PICKUP-DELIVERY"
}
