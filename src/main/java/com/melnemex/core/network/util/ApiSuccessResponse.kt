/*
 * Success variant of ApiResponse, holding the body of a successful response.
 */
package com.melnemex.core.network.util

data class ApiSuccessResponse<T>(val body: T) : ApiResponse<T>()
