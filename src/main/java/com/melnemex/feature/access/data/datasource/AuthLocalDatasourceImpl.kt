/*
 * Keeps an AppAuth AuthState in SharedPreferences as a JSON string under one key and turns it back
 * into an object when read.
 */
package com.melnemex.feature.access.data.datasource

import android.content.SharedPreferences
import net.openid.appauth.AuthState

class AuthLocalDatasourceImpl(
    private val sharedPreferences: SharedPreferences,
) : AuthLocalDatasource {

    /**
     * Formatting "auth_state" into "%s" leaves the key as just "auth_state".
     */
    private val authStateKey = STRING_PLACE_HOLDER.format(AUTH_STATE)

    override fun readAuthState(): AuthState? = sharedPreferences.getString(authStateKey, null)?.let {
        try {
            AuthState.jsonDeserialize(it)
        }  catch (e: Exception) {
            null
        }
    }

    override fun writeAuthState(authState: AuthState?) {
        sharedPreferences
            .edit()
            .putString(authStateKey, authState?.jsonSerializeString())
            .apply()
    }

    override fun deleteAuthState() {
        sharedPreferences
            .edit()
            .remove(authStateKey)
            .apply()
    }


    companion object {
        private const val AUTH_STATE = "auth_state"
        private const val STRING_PLACE_HOLDER = "%s"
     }

}
