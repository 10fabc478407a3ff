package com.melnemex.library.localization

import arrow.core.Either
import arrow.core.extensions.list.foldable.find
import arrow.core.flatMap
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.library.localization.data.RemoteLocalizationConfigDatasource
import com.melnemex.library.localization.data.UserLocalizationPreferencesDatasource
import com.melnemex.library.localization.model.CountryLanguageConfig
import java.util.Locale

class LocalizationService(
    private val remoteConfiguration: RemoteLocalizationConfigDatasource,
    private val userPreferences: UserLocalizationPreferencesDatasource
) {

    /**
     * Retrieve the default localeTag for the country given by the [countryCode] argument.
     * The default locale is the one used if not defined by the user yet. It is the first language of
     * a given country that is not disabled.
     */
    suspend fun getDefaultLocaleTagForCountry(countryCode: String): Either<Throwable, LocaleTag> =
        getCountryLangConfigForCountry(countryCode).map { countryConf ->
            val language = countryConf.languages.first { !countryConf.disabledLanguages.contains(it) }

            // first throws NoSuchElementException, outside the Either, when languages is empty or
            // every entry is disabled.
            return@map LocaleTag.fromLocaleString(language)
        }

    /**
     * Disabled languages are included here; filter with getDisabledLocaleTagsForCountry if needed.
     */
    suspend fun getLocaleTagsForCountry(countryCode: String): Either<Throwable, List<LocaleTag>> =
        getCountryLangConfigForCountry(countryCode).map { countryConf ->
            countryConf.languages.map { LocaleTag.fromLocaleString(it) }
        }

    suspend fun getDisabledLocaleTagsForCountry(countryCode: String): Either<Throwable, List<LocaleTag>> =
        getCountryLangConfigForCountry(countryCode).map { countryConf ->
            countryConf.disabledLanguages.map { LocaleTag.fromLocaleString(it) }
        }

    /**
     * Get the locale set by the user. If none was ever set, then retrieve the system default locale from [Locale].
     */
    fun getLocaleTagForCurrentLanguage(): LocaleTag =
        userPreferences.loadUserConfiguredLocale() ?: Locale.getDefault().let { LocaleTag(it.language, it.country) }

    /**
     * Same as [getLocaleTagForCurrentLanguage], for callers that read it as a property.
     */
    @get:JvmName("localeTagForCurrentLanguage")
    val localeTagForCurrentLanguage: LocaleTag
        get() = getLocaleTagForCurrentLanguage()

    /**
     * The argument is upper-cased with Locale.ROOT, so "fr" matches a stored "FR" on any device
     * locale; stored codes must already be upper case. A remote failure passes through, and no
     * match gives Left.
     */
    private suspend fun getCountryLangConfigForCountry(countryCode: String): Either<Throwable, CountryLanguageConfig> =
        remoteConfiguration.getCountriesLanguageConfig().flatMap { countries ->
            countries.find { it.countryType.countryCode == countryCode.uppercase(Locale.ROOT) }
                .toEither { Exception("Country not found") }
        }

}
