/*
 * Runs an OpenID Connect code-flow login through AppAuth and reports results through callbacks.
 * getLoginIntent builds the browser intent from config and the shared AuthState. exchangeToken
 * then takes the redirect Intent, records the authorization code in that state and requests
 * tokens. handleAccessTokenResponse merges the tokens into the state and persists it. isLoggedIn
 * instead reads the persisted state and refreshes it when needed, so every successful login or
 * refresh path writes the state through authLocalDatasource before calling onSuccess.
 */
package com.melnemex.feature.access.data.repository

import android.content.Intent
import android.net.Uri
import android.util.Log
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.melnemex.core.session.data.UserAccount
import com.melnemex.feature.access.data.config.OIDConfig
import com.melnemex.feature.access.data.datasource.AuthLocalDatasource
import com.melnemex.feature.access.domain.exception.AuthOIDError
import com.melnemex.feature.access.domain.repository.OpenIdAuthRepository
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ResponseTypeValues
import net.openid.appauth.TokenResponse

class OpenIdAuthRepositoryImpl(
    private val userAccount: UserAccount,
    private val authLocalDatasource: AuthLocalDatasource,
    private val authorizationService: AuthorizationService,
    private val authState: AuthState,
    private val oidConfig: OIDConfig
) : OpenIdAuthRepository {

    /**
     * Uses the persisted state, not the injected one. With no stored state it calls isNotLogged,
     * and with a fresh state it calls isLogged at once. Otherwise the refresh result decides which
     * callback runs, and that callback may then run off the caller's thread.
     */
    override fun isLoggedIn(isLogged: () -> Unit, isNotLogged: () -> Unit) {
        authLocalDatasource.readAuthState()
            ?.let { authState ->
                if (authState.needsTokenRefresh)
                    refreshToken(
                        authState = authState,
                        onSuccess = isLogged,
                        onError = isNotLogged
                    )
                else
                    isLogged()
            }
            ?: isNotLogged()
    }

    /**
     * Without a refresh token no request is made, and onError fires synchronously on the caller's
     * thread.
     */
    private fun refreshToken(authState: AuthState, onSuccess: () -> Unit, onError: () -> Unit) {
        if (authState.refreshToken == null) {
            onError()
            return
        }

        // Token refresh request is issued from a background thread
        Thread {
            // Catches exceptions thrown while building or submitting the refresh request and
            // reports them as onError. Errors delivered to the callback are handled inside it
            // instead.
            try {
                authorizationService.performTokenRequest(
                    authState.createTokenRefreshRequest()
                ) { tokenResponse, authException ->
                    if (authException != null) {
                        onError.invoke()
                        return@performTokenRequest
                    }
                    // The refreshed state is written before onSuccess, so the next isLoggedIn call
                    // reads the new tokens.
                    authState.update(tokenResponse, authException)
                    authLocalDatasource.writeAuthState(authState)
                    onSuccess.invoke()
                }
            } catch (e: Exception) {
                onError()
            }
        }.start()
    }

    /**
     * Failures are checked in this order: a missing service configuration or rejected request
     * arguments give ConfigError, a missing browser gives DisplayBrowserError, and a null intent
     * gives GetAuthorization.
     */
    override fun getLoginIntent(): Either<AuthOIDError, Intent> {
        // Config data is empty
        val authRequestBuilder = getAuthorizationRequest(authState)
            ?: return AuthOIDError.ConfigError.left()
        // Browser is null
        if (authorizationService.browserDescriptor == null)
            return AuthOIDError.DisplayBrowserError.left()
        return authorizationService.getAuthorizationRequestIntent(authRequestBuilder)
            ?.right()
            ?: AuthOIDError.GetAuthorization.left()

    }

    override fun exchangeToken(
        data: Intent?,
        onSuccess: () -> Unit,
        onError: (AuthOIDError) -> Unit
    ) {
        // A null Intent leaves both the response and the exception null, so it falls through to
        // the missing-code branch and reports OTHER.
        val authResponse = data?.let { AuthorizationResponse.fromIntent(it) }
        val authException = data?.let { AuthorizationException.fromIntent(it) }

        if (authException != null) {
            onError(AuthOIDError.Exception(authException))
            return
        }
        if (authResponse?.authorizationCode == null) {
            onError(
                AuthOIDError.Exception(
                    AuthorizationException.AuthorizationRequestErrors.OTHER
                )
            )
            return
        }

        // authorization completed
        authState.update(authResponse, authException)
        authLocalDatasource.writeAuthState(authState)
        authorizationService.performTokenRequest(
            authResponse.createTokenExchangeRequest()
        ) { accessTokenResponse, authorizationException ->
            handleAccessTokenResponse(
                tokenResponse = accessTokenResponse,
                authException = authorizationException,
                onSuccess = onSuccess,
                onError = onError
            )
        }
    }

    private fun getLogoutRequest(authState: AuthState): String {
        // Builds the end-session URL from the identity server base, adding the current ID token as
        // a hint and the configured post-logout redirect.
        return Uri.parse("${oidConfig.identityServerUrl}/connect/endsession").buildUpon()
            .appendQueryParameter("id_token_hint", authState.idToken)
            .appendQueryParameter("post_logout_redirect_uri", oidConfig.logoutRedirect)
            .build()
            .toString()
    }

    /**
     * Returns null when the AuthState has no service configuration, or when the builder throws
     * IllegalArgumentException, which is logged. getLoginIntent maps both cases to ConfigError.
     * The customer's email is passed as the login hint.
     */
    private fun getAuthorizationRequest(authState: AuthState): AuthorizationRequest? {
        val serviceConfig = authState.authorizationServiceConfiguration ?: return null
        return try {
            val responseType = ResponseTypeValues.CODE
            val redirectUri = Uri.parse(oidConfig.redirect)
            val clientId = oidConfig.clientId
            AuthorizationRequest
                .Builder(
                    serviceConfig,
                    clientId,
                    responseType,
                    redirectUri
                )
                .setScope(oidConfig.scope)
                .setLoginHint(
                    userAccount.customer.email
                ).build()
        } catch (e: IllegalArgumentException) {
            Log.e("Error", e.localizedMessage ?: e.toString())
            null
        }
    }

    private fun handleAccessTokenResponse(
        tokenResponse: TokenResponse?,
        authException: AuthorizationException?,
        onSuccess: () -> Unit,
        onError: (AuthOIDError) -> Unit
    ) {
        // An exception takes precedence over any response. A response without an access token
        // becomes LoginError. Only a complete response is merged into the shared authState and
        // persisted before onSuccess.
        if (authException != null) {
            onError(AuthOIDError.Exception(authException))
            return
        }
        if (tokenResponse?.accessToken == null) {
            onError(AuthOIDError.LoginError)
            return
        }
        authState.update(tokenResponse, authException)
        authLocalDatasource.writeAuthState(authState)
        onSuccess.invoke()
    }
}
