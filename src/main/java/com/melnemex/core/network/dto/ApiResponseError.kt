package com.melnemex.core.network.dto

/**
 * The same error body as [com.melnemex.core.network.api.ApiResponseError], under the name the
 * newer data sources import.
 */
typealias ApiResponseError = com.melnemex.core.network.api.ApiResponseError
