package com.melnemex.library.localization

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.library.localization.data.UserLocalizationPreferencesDatasource
import java.util.Locale

class SetNewLanguageUseCase(
    private val applicationContext: Context,
    private val userPreferences: UserLocalizationPreferencesDatasource
) {

    /**
     * Update the current context with the [Locale] configured by the user.
     * If none defined by the user, then use the Default [Locale].
     */
    fun updateContextForUserConfiguredLocale(currentContext: Context): Context =
        userPreferences.loadUserConfiguredLocale()
            ?.let { Locale(it.language, it.region) }
            ?.let { updateResourcesLocale(currentContext, it) }
            ?: updateResourcesLocale(currentContext, Locale.getDefault())

    /**
     * Choose the best [Locale] for the user. Store it in the application.
     * Use [currentLocale] to choose the same language but different region.
     * If none are the same language, use the first one available.
     */
    fun updateContextForBestLocale(newLocales: List<LocaleTag>, currentLocale: LocaleTag): Context {
        val best: LocaleTag = chooseLocale(newLocales, currentLocale)
        return updateContextForLocale(best)
    }

    /**
     * Update the [applicationContext] with the new [localeTag]
     */
    fun updateContextForLocale(localeTag: LocaleTag): Context {
        // Normalises casing only for the Locale: language "FR", region "ca" gives fr_CA. The tag
        // saved below keeps its given casing.
        val newLocale: Locale = Locale(localeTag.language.lowercase(Locale.ROOT), localeTag.region.uppercase(Locale.ROOT))

        // Later Locale.getDefault() calls in this process then return the new locale.
        Locale.setDefault(newLocale)

        userPreferences.saveUserConfiguredLocale(localeTag)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            updateResourcesLocale(applicationContext, newLocale)
        } else {
            updateResourcesLocaleLegacy(applicationContext, newLocale)
        }
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResourcesLocale(context: Context, locale: Locale): Context {
        val configuration: Configuration = context.resources.run { configuration }
        configuration.setLocale(locale)

        // Only the returned context carries the locale; callers must use it rather than the
        // context passed in.
        return context.createConfigurationContext(configuration)
    }

    @Suppress("DEPRECATION")
    private fun updateResourcesLocaleLegacy(context: Context, locale: Locale): Context {
        val resources: Resources = context.resources
        val configuration: Configuration = resources.configuration
        configuration.locale = locale
        // Pre-N path mutates the resources in place and returns the same context.
        resources.updateConfiguration(configuration, resources.displayMetrics)

        return context
    }

    /**
     * Matches on language only and takes the first hit, so current fr_FR with [en_US, fr_CA] picks
     * fr_CA. An empty list throws NoSuchElementException.
     */
    private fun chooseLocale(localeTags: List<LocaleTag>, currentLocale: LocaleTag) =
        localeTags.find { it.language == currentLocale.language }
            ?: localeTags.first()
}
