package com.melnemex.core.network.api

/**
 * The error body the backend services send with a failed call: the message for the user, the
 * error code and the name of the exception thrown on the server.
 */
data class ApiResponseError(
    val message: String? = null,
    val code: String? = null,
    val exception: String? = null
)
