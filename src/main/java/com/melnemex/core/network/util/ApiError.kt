/*
 * Describes a failed API call. errorType is derived once from the HTTP status at construction, and
 * an optional server code string is matched against the same enum names.
 */
package com.melnemex.core.network.util

import com.melnemex.core.network.api.ApiResponseError
import java.net.HttpURLConnection

data class ApiError constructor(val errorCode: Int?, val message: String?, val apiResponseError: ApiResponseError? = null, val code: String? = null) {

    val errorType: ERROR_TYPE = getErrorType(errorCode)
    var exception: String? = null
        private set

    private var codeError: ERROR_TYPE? = null

    /**
     * Maps the four handled statuses to their enum values. A null status, as from a thrown error,
     * or any other status such as 403 gives UNKNOWN.
     */
    private fun getErrorType(errorCode: Int?): ERROR_TYPE {
        return when (errorCode) {
            HttpURLConnection.HTTP_BAD_REQUEST -> ERROR_TYPE.BAD_REQUEST
            HttpURLConnection.HTTP_UNAUTHORIZED -> ERROR_TYPE.UNAUTHORIZED
            HttpURLConnection.HTTP_NOT_FOUND -> ERROR_TYPE.NOT_FOUND
            HttpURLConnection.HTTP_INTERNAL_ERROR -> ERROR_TYPE.INTERNAL_SERVER_ERROR
            else -> ERROR_TYPE.UNKNOWN
        }
    }

    init {
        if (code != null) {
            // valueOf throws for any string that is not an exact ERROR_TYPE name, such as
            // lowercase blocked; the exception is swallowed and codeError stays null.
            try {
                this.codeError = ERROR_TYPE.valueOf(code)
            } catch (e: Exception) {

            }
        }
    }

    override fun toString(): String {
        return "Error{" +
                "errorType=" + errorType +
                ", message='" + message + '\''.toString() +
                '}'.toString()
    }

    /**
     * getErrorType never returns BLOCKED; only a code string can select it.
     */
    enum class ERROR_TYPE {
        UNKNOWN,
        BAD_REQUEST,
        UNAUTHORIZED,
        NOT_FOUND,
        INTERNAL_SERVER_ERROR,
        BLOCKED
    }

    enum class MESSAGE_TYPE {
        REGISTERED_EMAIL,
        REGISTERED_PHONE_NUMBER,
        INVALID_EMAIL,
        INVALID_PASSWORD
    }
}
