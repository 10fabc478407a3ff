/*
 * Wraps a result as a Success, Loading or Error state, and each subclass fills the shared data,
 * message and error code fields.
 */
package com.melnemex.core.network.dto

sealed class Resource2<T>(
    val data: T? = null,
    val message: String? = null,
    val errorcode: Int? = null
) {
    class Success<T>(data: T) : Resource2<T>(data, null, null) {

        /**
         * Only an empty List counts as empty, so null or non-list data gives false.
         */
        val isEmpty: Boolean =  data is List<*> && data.isEmpty()
    }

    class Loading<T>(data: T? = null) : Resource2<T>(data, null, null)

    class Error<T>(message: String, data: T?=null,errorCode: Int? = null) : Resource2<T>(data, message, errorCode)
}
