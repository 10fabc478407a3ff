/*
 * Keeps the user's chosen locale in SharedPreferences as a single string and parses it back into a
 * LocaleTag, so the save and load methods must agree on that string's layout.
 */
package com.melnemex.library.localization.data

import android.content.SharedPreferences
import com.melnemex.core.domain.model.newmodel.LocaleTag

class UserLocalizationPreferencesDatasource(
    private val sharedPreferences: SharedPreferences,
) {
    fun saveUserConfiguredLocale(localeTag: LocaleTag) {
        //  loadUserConfiguredLocale relies on the format of LocaleTag.toString:
        //  two-letter language, one separator, then the region
        sharedPreferences.edit().putString(USER_CONFIGURED_LOCALE, localeTag.toString()).apply()
    }

    fun loadUserConfiguredLocale() : LocaleTag? {
        val localeTagString = sharedPreferences.getString(USER_CONFIGURED_LOCALE, null)
        // Returns null when nothing was saved, since getString falls back to the null default.
        return localeTagString?.run {
            val language = take(2)
            // Skips the language and its separator: five characters such as xx-YY give region YY,
            // while a bare two-letter value gives an empty region.
            val region = drop(3)
            LocaleTag(language, region)
        }
    }

    companion object {
        private const val USER_CONFIGURED_LOCALE = "USER_CONFIGURED_LOCALE"
    }
}
