/*
 * Keeps the JWT in memory and in preferences, reads its payload to find the expiry, and decides
 * when the token needs refreshing. The token getter lazily reloads from preferences, while the
 * refresh date always comes from the persistable preferences. refreshJwtToken merges overlapping
 * requests into one network call, and refreshDone releases every queued callback whether or not
 * that call succeeded.
 */
package com.eltetix.managers

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.analytics.AnalyticEvent
import com.melnemex.core.analytics.AnalyticsManager
import com.melnemex.core.network.api.ApiCallback2
import com.melnemex.core.session.data.prefs.PrefsManager
import com.melnemex.generic.util.KLog
import com.eltetix.data.network.api.ApiService
import com.eltetix.data.network.remote.CustomerService
import com.eltetix.zzz.framework.util.ContextContainer
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

object JwtManager : KoinComponent {
    private val contextContainer by inject<ContextContainer>()

    /**
     * 4 × 24 × 60 × 60 × 1000 = 345,600,000 ms, which fits in an Int; the token counts as expired
     * this long before its exp.
     */
    private const val GRACEFULL_EXPIRATION_TIME = 4 * 24 * 60 * 60 * 1000 // 4 days

    private const val logTag = "JwtManager"
    private const val tagJwtToken = "TAG_JWT_TOKEN"
    private const val KEY_LAST_TOKEN_REFRESH_DATE = "key_last_token_refresh_date"

    /**
     * Cached exp in milliseconds; clear resets it so the next token's payload is parsed again.
     */
    private var expirationDate: Long? = null
    private var isRefreshing = false
    private val refreshCallbacks = mutableListOf<() -> Unit>()

    var token: String? = null
        get() {
            // A null in memory triggers a preferences read on every access until a non-null value
            // is stored.
            if (field != null)
                return field!!
            field = PrefsManager.getInstance(contextContainer.context).prefs.getString(tagJwtToken, null)
            KLog.d("Using JWT: ${field?.let { "***" }}")
            return field
        }
        set(value) {
            // commit writes synchronously, before the in-memory value changes.
            PrefsManager.getInstance(contextContainer.context).editor.putString(tagJwtToken, value).commit()
            field = value
        }

    var lastTokenRefreshDate: Long = 0
        get() = PrefsManager.getInstance(contextContainer.context).prefsPersistable.getLong(KEY_LAST_TOKEN_REFRESH_DATE, 0)
        set(value) {
            field = value
            PrefsManager.getInstance(contextContainer.context).editorPersistable.putLong(KEY_LAST_TOKEN_REFRESH_DATE, value).apply()
        }

    private fun getExpirationDate(): Long? {
        if (expirationDate != null) {
            return expirationDate
        }

        val payload = getParsedPayload()
        if (payload != null && payload.containsKey("exp")) {
            // Gson turns JSON numbers in an Any-typed map into Double; exp is in seconds, so
            // 1000.0 becomes 1,000,000 ms.
            val value = payload["exp"] as? Double
            if (value != null) {
                expirationDate = value.toLong() * 1000
            }
        }

        return expirationDate
    }

    // returns the decoded payload, null if there is no token or payload, an empty map if the payload can't be parsed
    fun getParsedPayload(): HashMap<String, Any>? {
        val token = token
        if (token != null) {
            val unsignedParts = token.split(".")
            // Only the second dot-separated segment, the payload, is decoded.
            if (unsignedParts.size >= 2) {
                val pureBase64 = String(Base64.decode(unsignedParts[1], Base64.URL_SAFE), Charset.forName("UTF-8"))
                if (pureBase64.isNotEmpty()) {
                    return try {
                        val gson = Gson()
                        val type = object : TypeToken<HashMap<String, Any>>() {}.type
                        gson.fromJson<HashMap<String, Any>>(pureBase64, type)
                    } catch (e: Exception) {
                        hashMapOf()
                    }
                }
            }
        }
        return null
    }

    fun clear() {
        token = null
        expirationDate = null
    }

    fun refreshJwtToken(callback: () -> Unit) {
        // While a refresh is running, further calls start none and their callback runs when it ends.
        synchronized(refreshCallbacks) {
            refreshCallbacks.add(callback)
            if (isRefreshing) {
                return
            }

            isRefreshing = true
        }

        val customerService = ApiService.getService(CustomerService::class.java)
        customerService.refreshToken().enqueue(object : ApiCallback2<HashMap<String, String>>() {
            override fun onSuccess(response: HashMap<String, String>?) {
                if (response != null) {
                    if (response.containsKey("token")) {
                        // Clearing drops the cached expiration, so isTokenExpired reparses the new
                        // token.
                        clear()
                        token = response["token"] as String
                        lastTokenRefreshDate = System.currentTimeMillis()
                        AnalyticsManager.trackEvent(AnalyticEvent(AnalyticEvent.EVENT_ID.CUSTOMER_REFRESH_TOKEN))
                    }
                }
                // Runs on every path, so waiting callbacks are released even when the response
                // carries no token.
                refreshDone()
            }

            override fun onError(error: ApiCallback2.Error) {
                refreshDone()
            }
        })
    }

    private fun refreshDone() {
        // Callbacks run on a copy taken outside the lock, so a callback that calls refreshJwtToken
        // again starts a new refresh.
        val callbacks = synchronized(refreshCallbacks) {
            isRefreshing = false
            refreshCallbacks.toList().also { refreshCallbacks.clear() }
        }
        callbacks.forEach { it() }
    }

    fun isTokenExpired(): Boolean {
        if (getExpirationDate() != null) {
            val expirationDate = getExpirationDate()!!
            val date = System.currentTimeMillis()
            // The token counts as expired after more than 12 whole hours since the last refresh,
            // or once within 4 days of exp. toHours truncates, so 12 h 59 min gives 12 and does
            // not trigger expiry.
            return TimeUnit.MILLISECONDS.toHours(date - lastTokenRefreshDate) > 12 ||
                    date >= expirationDate - GRACEFULL_EXPIRATION_TIME
        } else {
            // A missing token or a missing numeric exp is treated as expired, which forces a
            // refresh.
            return true
        }
    }
}
