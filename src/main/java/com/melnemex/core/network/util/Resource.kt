/*
 * Holds a request's state for observers. success and loading set only status and data, while error
 * also carries the message and the ApiError.
 */
package com.melnemex.core.network.util

data class Resource<out T>(val status: Status, val data: T? = null, val message: String? = null, val exception: ApiError? = null) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data)
        }

        fun <T> error(msg: String?, data: T?, exception: ApiError? = null): Resource<T> {
            return Resource(Status.ERROR, data, msg, exception)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data)
        }
    }
}
