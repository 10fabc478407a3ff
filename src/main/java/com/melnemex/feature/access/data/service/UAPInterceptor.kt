/*
 * Contract for an OkHttp interceptor that exposes its User-Agent and bearer token.
 */
package com.melnemex.feature.access.data.service

import okhttp3.Interceptor

interface UAPInterceptor : Interceptor {

    val userAgentHeader: String

    val accessToken: String?
}
