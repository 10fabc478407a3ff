/*
 * Adapts Retrofit's callback into two outcomes, onSuccess and onError, for subclasses to
 * implement. A response goes through parseResponse: 200 and 204 pass the possibly null body to
 * onSuccess. Any other status builds an Error from the JSON error body when one exists, or from
 * the HTTP status message otherwise. Transport failures become an Error with code -1, except for
 * matching URLs, which are reported as success with a null body. Error derives errorType from the
 * HTTP status when it is built, and codeError from the server's code string.
 */
package com.melnemex.core.network.api

import com.google.gson.Gson
import com.melnemex.generic.util.KLog
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.net.HttpURLConnection

@Deprecated("Use coroutines instead")
abstract class ApiCallback2<T> : Callback<T> {
    override fun onResponse(call: Call<T>, response: Response<T>) {
        parseResponse(response)
    }

    override fun onFailure(call: Call<T>, t: Throwable) {

        // The match is a substring test on the full URL, so query strings or host prefixes do not
        // prevent it.
        val url = call.request().url.toString()
        // A failed call to one of these endpoints is still reported as a success
        if (listOf(
                "customer-service/v1/password/reset"
            ).any { url.contains(it) }
        ) {
            onSuccess(null)
            return
        }
        // -1 is not an HTTP status, so errorType is always UNKNOWN for transport failures.
        onError(Error(-1, t.message ?: "Unknown"))
    }


    abstract fun onSuccess(response: T?)

    abstract fun onError(error: Error)

    private fun parseResponse(response: Response<T>) {
        // Other 2xx codes such as 201 fall through to the error path.
        if (response.code() == HttpURLConnection.HTTP_OK || response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
            onSuccess(response.body())

        } else {
            var message: String? = null
            var error: Error
            try {
                val gson = Gson()
                val body: ResponseBody? = response.errorBody()
                if (body != null) {
                    // An OkHttp body can be read only once, so the string is kept and reused for
                    // logging and parsing.
                    val errorResponse = body.string()
                    KLog.e("Raw error: $errorResponse")
                    val apiResponseError =
                        gson.fromJson(errorResponse, ApiResponseError::class.java)
                    message = apiResponseError.message

                    error = Error(
                        response.code(),
                        message ?: "Unknown",
                        apiResponseError,
                        apiResponseError.code,
                        apiResponseError.exception
                    )
                } else {
                    error = Error(response.code(), response.message(), null, null, null)
                }
            } catch (e: Exception) {
                // Reached when reading or parsing the body throws; the message falls back to the
                // HTTP status text, or to an empty string.
                if (response.message().isNotEmpty()) {
                    message = response.message()
                }
                error = Error(response.code(), message ?: "", null, null, null)
            }
            onError(error)
        }

    }


    data class Error(
        private val errorCode: Int,
        val message: String,
        val apiResponseError: ApiResponseError? = null,
        val code: String? = null,
        val exception: String? = null
    ) {

        val errorType: ErrorType

        private fun getErrorType(errorCode: Int): ErrorType {
            return when (errorCode) {
                HttpURLConnection.HTTP_BAD_REQUEST -> ErrorType.BAD_REQUEST
                HttpURLConnection.HTTP_UNAUTHORIZED -> ErrorType.UNAUTHORIZED
                HttpURLConnection.HTTP_NOT_FOUND -> ErrorType.NOT_FOUND
                HttpURLConnection.HTTP_INTERNAL_ERROR -> ErrorType.INTERNAL_SERVER_ERROR
                else -> ErrorType.UNKNOWN
            }
        }

        var userMessage: String? = null

        var codeError: ErrorType? = null

        init {
            // Only four statuses are mapped; for example, 403 gives UNKNOWN.
            errorType = getErrorType(errorCode)
            // The server code is matched by exact enum name, so "BLOCKED" gives BLOCKED. valueOf
            // throws for any other name, which leaves codeError null.
            code?.let {
                try {
                    codeError = ErrorType.valueOf(it)
                } catch (e: Exception) {
                }
            }
        }

        enum class ErrorType {
            UNKNOWN,
            BAD_REQUEST,
            UNAUTHORIZED,
            NOT_FOUND,
            INTERNAL_SERVER_ERROR,
            BLOCKED
        }

        enum class MesssageType {
            REGISTERED_EMAIL,
            REGISTERED_PHONE_NUMBER,
            INVALID_EMAIL,
            INVALID_PASSWORD
        }

        /**
         * code, exception and apiResponseError are left out of this text.
         */
        override fun toString(): String {
            return "Error{" +
                    "errorType=" + errorType +
                    ", message='" + message + '\'' +
                    '}'
        }
    }


}
