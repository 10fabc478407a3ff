package com.melnemex.core.data.analytics

import com.melnemex.core.analytics.error.ErrorEvent
import com.melnemex.core.data.errors.NetworkException

/**
 * Error event for a failed network call. A server error carries its status, error and exception
 * name; the other kinds carry their name.
 */
data class NetworkExceptionEvent(
    val exception: NetworkException,
    override val parameters: Map<String, Any>
) : ErrorEvent {

    companion object {

        /**
         * Null when the throwable is not a NetworkException.
         */
        fun from(throwable: Throwable): NetworkExceptionEvent? =
            (throwable as? NetworkException)?.let { from(it) }

        fun from(exception: NetworkException): NetworkExceptionEvent =
            NetworkExceptionEvent(
                exception,
                when (exception) {
                    is NetworkException.ServerError -> mapOf(
                        "networkException" to "ServerError",
                        "code" to exception.code,
                        "error" to exception.error,
                        "exception" to exception.exception
                    )
                    else -> mapOf("networkException" to (exception::class.simpleName ?: "Unknown"))
                }
            )
    }
}
