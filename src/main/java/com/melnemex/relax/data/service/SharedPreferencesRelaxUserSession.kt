/*
 * Stores the selected FullProvider in SharedPreferences as one JSON string under a single key and
 * reads it back with Gson. setSelectedProvider writes it with toJSONString. getSelectedProvider
 * parses it and reports a failure or a missing value as a left. clearSelectedProvider removes the
 * key, so later reads return a left until a provider is set again.
 */
package com.melnemex.relax.data.service

import android.content.SharedPreferences
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.generic.framework.extension.toJSONString

class SharedPreferencesRelaxUserSession(private val sharedPreferences: SharedPreferences) :
    ProviderUserSession {

    private val gson by lazy { Gson() }

    companion object {
        private const val SELECTED_PROVIDER = "SELECTED_PROVIDER"
    }

    override fun getSelectedProvider(): Either<Throwable, FullProvider> {
        return try {
            // A missing key yields "", which Gson parses to null, so no stored provider comes back
            // as a left.
            val selectedProviderJson = sharedPreferences.getString(SELECTED_PROVIDER, "")
            // The inner catch turns parse errors, and the null parsed from an empty string, into a
            // left. The outer catch covers a failure while reading the preferences.
            try {
                (gson.fromJson<FullProvider>(selectedProviderJson!!, object : TypeToken<FullProvider>() {}.type) ?: throw NullPointerException()).right()
            } catch (e: Exception) {
                e.left()
            }
        } catch (e: Exception) {
            e.left()
        }
    }

    /**
     * apply writes to disk in the background, but a getSelectedProvider call right after already
     * sees the new value.
     */
    override fun setSelectedProvider(provider: FullProvider) {
        sharedPreferences
            .edit()
            .putString(SELECTED_PROVIDER, provider.toJSONString())
            .apply()
    }

    override fun clearSelectedProvider() {
        sharedPreferences
            .edit()
            .remove(SELECTED_PROVIDER)
            .apply()
    }

}
