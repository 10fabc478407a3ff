/*
 * Closed set of network failure kinds. Only ServerError carries data: a code plus error and
 * exception strings. Its exception string is the one toHandledServerException matches against.
 */
package com.melnemex.core.data.errors

sealed class NetworkException : Exception() {

    object Network: NetworkException()

    object Parse: NetworkException()

    data class ServerError(
        val code: Int,
        val error: String,
        val exception: String
    ) : NetworkException()

    object NotFound : NetworkException()

    object AccessDenied: NetworkException()

    object ServiceUnavailable: NetworkException()

    object Unknown: NetworkException()
}
