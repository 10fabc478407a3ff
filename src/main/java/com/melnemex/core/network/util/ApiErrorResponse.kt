/*
 * Failure variant of ApiResponse, holding the ApiError that describes the failure.
 */
package com.melnemex.core.network.util

data class ApiErrorResponse<T>(val apiError: ApiError) : ApiResponse<T>()
