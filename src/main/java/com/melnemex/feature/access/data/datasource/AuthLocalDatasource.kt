/*
 * Declares how a saved AppAuth AuthState is read, written and removed.
 */
package com.melnemex.feature.access.data.datasource

import net.openid.appauth.AuthState

interface AuthLocalDatasource {

    fun readAuthState(): AuthState?

    fun writeAuthState(authState: AuthState?)

    fun deleteAuthState()
}
