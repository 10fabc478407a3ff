/*
 * Models how an OpenID authorization flow can fail: four fixed cases, plus one that wraps an
 * AppAuth AuthorizationException and renders it as text.
 */
package com.melnemex.feature.access.domain.exception

import net.openid.appauth.AuthorizationException

sealed class AuthOIDError {

    object LoginError : AuthOIDError()

    object ConfigError : AuthOIDError()

    object GetAuthorization : AuthOIDError()

    object DisplayBrowserError : AuthOIDError()

    data class Exception(private val exception: AuthorizationException) : AuthOIDError() {

        override fun toString(): String {
            // Uses the server's error description first, then the error code, then the exception's
            // own string.
            return if (exception.errorDescription != null)
                exception.errorDescription!!
            else if (exception.error != null)
                exception.error!!
            else
                exception.toString()
        }
    }
}
