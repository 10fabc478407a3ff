/*
 * Stores the selected provider as a JSON string in SharedPreferences under one key and reads it
 * back as a FullProvider. A missing, mistyped or unparsable entry is reported as Left.
 * takeProviderIfSelected builds on that read and also requires a matching id.
 */
package com.melnemex.fit.data.datasource

import android.content.SharedPreferences
import arrow.core.Either
import arrow.core.flatMap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.domain.ProviderUserSession
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.generic.framework.extension.toJSONString

class FitProviderLocalDatasource(
    private val sharedPreferences: SharedPreferences,
) : ProviderUserSession {

    companion object {
        private const val SELECTED_PROVIDER = "FIT_SELECTED_PROVIDER"
    }

    private val gson: Gson by lazy {
        Gson()
    }

    /**
     * Example: a stored id "a" with providerId "b" gives Left(NullPointerException). A failed read
     * passes through as its own Left.
     */
    fun takeProviderIfSelected(providerId: String): Either<Throwable, FullProvider> = getSelectedProvider().flatMap {
        if (it.id != providerId) {
            Either.Left(NullPointerException())
        } else {
            Either.Right(it)
        }
    }

    override fun getSelectedProvider(): Either<Throwable, FullProvider> {
        // getString throws ClassCastException if a non-string value sits under this key, which
        // becomes Left. An unset key reads as an empty string, which parses to null and becomes Left.
        val storedProvider: Either<Throwable, String?> = try {
            Either.Right(sharedPreferences.getString(SELECTED_PROVIDER, ""))
        } catch (e: Exception) {
            Either.Left(e)
        }
        return storedProvider.flatMap {
            try {
                val providerType = object : TypeToken<FullProvider>() {}.type
                // A null parse result is turned into a thrown NullPointerException, so the catch
                // below reports it as Left.
                Either.Right(gson.fromJson<FullProvider>(it.toString(), providerType) ?: throw NullPointerException())
            } catch (e: Exception) {
                Either.Left(e)
            }
        }
    }

    override fun setSelectedProvider(provider: FullProvider) {
        // apply updates the in-memory value at once and writes to disk in the background, so a
        // following read sees the new provider.
        sharedPreferences.edit().putString(SELECTED_PROVIDER, provider.toJSONString()).apply()
    }

    override fun clearSelectedProvider() {
        sharedPreferences.edit().remove(SELECTED_PROVIDER).apply()
    }
}
