/*
 * Turns Retrofit callbacks into two outcomes: onSuccess with a body that may be null, or onError
 * with an Error. HTTP 200 and 204 count as success. For any other code the error body is parsed as
 * JSON into ApiResponseError to supply the message and server code, with the HTTP status message
 * as fallback. A transport failure becomes code -1, except on a listed endpoint, where it is
 * reported as success with a null body.
 */
package com.melnemex.core.network.api

import com.google.gson.Gson
import com.melnemex.generic.util.KLog
import java.net.HttpURLConnection
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

abstract class ApiCallback<T> : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        parseResponse(response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        // The check is a substring match on the full URL, so the path matches under any host or
        // query.
        val url = call.request().url.toString()
        // a failure on these endpoints is treated as success
        val excludeEndpoints = listOf("customer-service/v1/password/reset")
        if (excludeEndpoints.any { url.contains(it) }) {
            onSuccess(null)
        } else {
            // -1 marks a failure with no HTTP response; its errorType is UNKNOWN.
            onError(Error(-1, t.message ?: "Unknown"))
        }
    }

    private fun parseResponse(response: Response<T>) {
        // Other 2xx codes, such as 201, go down the error path.
        if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
            onSuccess(response.body())
        } else {
            var errorMessage: String? = null
            var apiError: Error? = null
            try {
                val gson = Gson()
                response.errorBody()?.let { errorBody ->
                    val errorResponse = errorBody.string()
                    KLog.e("Raw error: $errorResponse")
                    val apiResponseError =
                        gson.fromJson(errorResponse, ApiResponseError::class.java)
                    errorMessage = apiResponseError.message
                    apiError =
                        Error(
                            response.code(), errorMessage ?: "Unknown",
                            apiResponseError,
                            apiResponseError.code
                        )
                } ?: run {
                    // Without an error body, the status line's message is used.
                    apiError =
                        Error(
                            response.code(),
                            response.message()
                        )
                }


            } catch (e: Exception) {
                // Covers an unreadable body or malformed JSON: the status message is used if
                // present, else any message parsed before the failure, else an empty string.
                apiError =
                    Error(
                        response.code(), if (response.message().isNotEmpty()) response.message() else errorMessage ?: ""
                    )
            }
            apiError?.let { onError(it) }

        }
    }

    abstract fun onError(error: Error)

    abstract fun onSuccess(response: T?)

    data class Error (
        val errorCode: Int,
        val message: String,
        val apiResponseError: ApiResponseError? = null,
        val code: String? = null
    ) {

        // Set once at construction: 404 gives NOT_FOUND, 403 gives UNKNOWN. BLOCKED is never
        // produced here and can only appear through codeError.
        val errorType: ERROR_TYPE = getErrorType(errorCode)
        var codeError: ERROR_TYPE? = null

        // This block must stay below codeError's declaration: property initializers run in order,
        // so an earlier block would see its value reset to null.
        init {
            code?.run {
                try {
                    // valueOf needs the exact constant name, so "BLOCKED" matches but "blocked"
                    // leaves codeError null.
                    codeError = ERROR_TYPE.valueOf(this)
                } catch (e: Exception) {
                    // code is not a known error type, codeError stays null
                }
            }
        }

        private fun getErrorType(errorCode: Int): ERROR_TYPE {
            return when (errorCode) {
                HttpURLConnection.HTTP_BAD_REQUEST -> ERROR_TYPE.BAD_REQUEST
                HttpURLConnection.HTTP_UNAUTHORIZED -> ERROR_TYPE.UNAUTHORIZED
                HttpURLConnection.HTTP_INTERNAL_ERROR -> ERROR_TYPE.INTERNAL_SERVER_ERROR
                HttpURLConnection.HTTP_NOT_FOUND -> ERROR_TYPE.NOT_FOUND
                else -> ERROR_TYPE.UNKNOWN
            }
        }

        var userMessage: String? = null
        var exception: String? = null
            private set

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
            INVALID_PASSWORD,
        }

        override fun toString(): String {
            return "Error{" +
                    "errorType=" + errorType +
                    ", message='" + message + '\''.toString() +
                    '}'.toString()
        }

        // Compares only the four constructor fields, so codeError, userMessage and exception do
        // not affect equality.
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is Error) return false

            if (errorCode != o.errorCode) return false
            if (message != o.message) return false
            if (apiResponseError != o.apiResponseError) return false
            return if (code != o.code) false else true
        }

        override fun hashCode(): Int {
            // Hashes the same fields as equals with a 31 multiplier, counting a null as 0.
            var result = errorCode
            result = 31 * result + message.hashCode()
            result = 31 * result + (apiResponseError?.hashCode() ?: 0)
            result = 31 * result + (code?.hashCode() ?: 0)
            return result
        }
    }
}
