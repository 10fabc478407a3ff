/*
 * Turns a Retrofit Response or a thrown error into the sealed ApiResponse. The result is either a
 * success wrapping the body, or an ApiErrorResponse whose ApiError is built from the status and,
 * when parseable, the JSON error body.
 */
package com.melnemex.core.network.util

import com.google.gson.Gson
import com.melnemex.core.network.api.ApiResponseError
import com.melnemex.generic.util.KLog

import retrofit2.Response

@Deprecated("Use coroutines instead")
sealed class ApiResponse<T> {

    companion object {

        fun <T> create(error: Throwable): ApiErrorResponse<T> {
            return ApiErrorResponse(ApiError(null, error.message))
        }

        fun <T> create(response: Response<T>): ApiResponse<T> {
            val body = response.body()
            // A successful status with a null body, such as 204, still takes the error branch.
            if (response.isSuccessful && body != null) {
                return ApiSuccessResponse(body)
            } else {
                var msg: String? = null
                var apiError: ApiError
                try {
                    val gson = Gson()
                    val errorBody = response.errorBody()

                    if (errorBody != null) {
                        // The error body can be read only once, so its text is kept for both
                        // logging and parsing.
                        val errorResponse = errorBody.string()
                        KLog.e("Raw error: $errorResponse")
                        val error = gson.fromJson(errorResponse, ApiResponseError::class.java)
                        msg = error.message
                        // When the parsed body has no message, the message becomes Unknown, but
                        // the ApiResponseError and its code are still kept.
                        apiError = ApiError(response.code(), msg ?: "Unknown", error, error.code)
                    } else {
                        apiError = ApiError(response.code(), response.message())
                    }
                } catch (ignored: Exception) {
                    if (response.message().isNotEmpty())
                        msg = response.message()
                    apiError = ApiError(response.code(), msg ?: "")
                }

                return ApiErrorResponse(apiError)
            }
        }

    }
}
