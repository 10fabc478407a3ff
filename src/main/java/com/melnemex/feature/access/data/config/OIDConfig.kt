/*
 * Holds the values an OpenID Connect client needs: implementers supply server, client and redirect
 * strings, and the nested objects keep shared endpoint paths and logout parameter names.
 */
package com.melnemex.feature.access.data.config

import android.net.Uri
import net.openid.appauth.AuthorizationServiceConfiguration

interface OIDConfig {

    /**
     * Built anew on each read, with identityServerPath as the authorization endpoint and
     * identityServerToken as the token endpoint.
     */
    val configuration: AuthorizationServiceConfiguration
        get() = AuthorizationServiceConfiguration(
            Uri.parse(identityServerPath),
            Uri.parse(identityServerToken)
        )

    val identityServerUrl: String

    val identityServerPath: String

    val identityServerToken: String

    val clientId: String

    val scope: String

    val redirect: String

    val logoutRedirect: String

    object Endpoint {

        const val AUTHORIZATION = "/connect/authorize"
        const val END_SESSION = "/connect/endsession"
        const val TOKEN = "/connect/token"
    }

    object OID {

        const val PARAM_ID_TOKEN_HINT = "id_token_hint"
        const val PARAM_REDIRECT_URI = "post_logout_redirect_uri"
    }
}
