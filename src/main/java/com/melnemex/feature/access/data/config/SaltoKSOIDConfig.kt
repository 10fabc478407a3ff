/*
 * Supplies fixed OpenID settings for one identity server, with the authorization and token URLs
 * built by appending the shared endpoint paths to the server URL.
 */
package com.melnemex.feature.access.data.config

class SaltoKSOIDConfig : OIDConfig {

    override val identityServerUrl: String
        get() = "https://identity.saltoks.com"

    override val clientId: String
        get() = "YOUR_SALTOKS_CLIENT_ID"

    override val scope: String
        get() = "openid profile offline_access user_api.full_access"

    override val redirect: String
        get() = "jeff://access/works/saltoks"

    override val logoutRedirect: String
        get() = "jeff://access/works/saltoks/logout"

    /**
     * Joins the two strings with no separator, so the server URL must not end in a slash, since
     * each endpoint path already starts with one.
     */
    override val identityServerToken: String
        get() = identityServerUrl + OIDConfig.Endpoint.TOKEN

    override val identityServerPath: String
        get() = identityServerUrl + OIDConfig.Endpoint.AUTHORIZATION
}
