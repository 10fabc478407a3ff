/*
 * Stores the user's selected provider as a JSON string and an order-rating flag in the injected
 * SharedPreferences, implementing BeautyProviderUserSession. Reads turn the stored JSON back into
 * a FullProvider with a lazily created Gson and return read or parse failures as Either lefts
 * rather than throwing. Writes go through edit() and apply(), so they are written to disk
 * asynchronously.
 */
package com.eltetix.zzz.session

import android.content.SharedPreferences

import arrow.core.Either
import arrow.core.flatMap
import arrow.core.left
import arrow.core.right

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melnemex.core.data.domain.BeautyProviderUserSession
import com.melnemex.core.domain.model.misc.provider.FullProvider
import com.melnemex.generic.framework.extension.toJSONString

@Deprecated("This class will be moved to verticalBeauty at the moment it is a library module instead of a dynamic feature")
class SharedPreferencesBeautyUserSession(
        private val sharedPreferences: SharedPreferences
) : BeautyProviderUserSession {

    //region props

    private companion object {
        /**
         * Preference keys; the getters, setters and clear must all use these same constants to
         * meet the same entries.
         */
        const val SELECTED_PROVIDER = "SELECTED_PROVIDER"
        const val SHOW_ORDER_RATING = "SHOW_ORDER_RATING"
    }

    private val gson by lazy {
        Gson()
    }

    //endregion

    //region get

    override fun getSelectedProvider(): Either<Throwable, FullProvider> {
        return try {
            // When nothing was stored, the default value is returned and then goes on to the Gson
            // parse below.
            sharedPreferences.getString(SELECTED_PROVIDER, "").right()
        } catch (e: Exception) {
            e.left()
        }.flatMap {
            try {
                // The anonymous TypeToken passes the full FullProvider type to Gson; any exception
                // here, including from the non-null assertion, becomes a Left.
                gson.fromJson<FullProvider>(it!!, object : TypeToken<FullProvider>() {}.type).right()
            } catch (e: Exception) {
                e.left()
            }
        }
    }

    /**
     * Defaults to false when the flag has never been set.
     */
    override fun showOrderRating(): Boolean =
            sharedPreferences.getBoolean(SHOW_ORDER_RATING, false)

    //endregion

    //region set

    override fun setSelectedProvider(provider: FullProvider) =
            sharedPreferences
                    .edit()
                    .putString(SELECTED_PROVIDER, provider.toJSONString())
                    .apply()

    /**
     * Removes only the provider entry; the rating flag is kept.
     */
    override fun clearSelectedProvider() =
            sharedPreferences
                    .edit()
                    .remove(SELECTED_PROVIDER)
                    .apply()

    override fun setShowOrderRating(show: Boolean) =
            sharedPreferences
                    .edit()
                    .putBoolean(SHOW_ORDER_RATING, show)
                    .apply()

    //endregion
}
