/*
 * Declares OpenID login steps: a logged-in check answered through one of two callbacks, a login
 * Intent or AuthOIDError, and a callback-based token exchange from a nullable Intent.
 */
package com.melnemex.feature.access.domain.repository

import android.content.Intent
import arrow.core.Either
import com.melnemex.feature.access.domain.exception.AuthOIDError

interface OpenIdAuthRepository {
    fun isLoggedIn(
        isLogged: () -> Unit,
        isNotLogged: () -> Unit
    )

    fun getLoginIntent(): Either<AuthOIDError, Intent>

    fun exchangeToken(
        data: Intent?,
        onSuccess: () -> Unit,
        onError: (AuthOIDError) -> Unit
    )
}
