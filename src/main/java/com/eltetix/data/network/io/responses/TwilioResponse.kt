/*
 * Carries a nullable success flag and a nullable error.
 */
package com.eltetix.data.network.io.responses

data class TwilioResponse(
    val success:Boolean? = null,
    val error: Error? = null
)
