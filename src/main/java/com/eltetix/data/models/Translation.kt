/*
 * Picks a product's name or description in the app's current language from its translations,
 * falling back to a given default.
 */
package com.eltetix.data.models

import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.library.localization.LocalizationService
import org.koin.core.KoinComponent
import org.koin.core.inject

object Translation : KoinComponent {

    private val localizationService: LocalizationService by inject()

    enum class Field {
        NAME,
        DESCRIPTION
    }

    fun getLocalizedField(
        translations: List<ProductTranslation>?,
        field: Field,
        defaultValue: String?
    ): String? {
        if (translations.isNullOrEmpty()) {
            return defaultValue
        }

        val currentLocale = localizationService.getLocaleTagForCurrentLanguage()
        val currentLanguage = currentLocale.language

        // An exact locale match wins; if there is none, the first translation whose language alone
        // matches is used instead.
        val translation = translations.find { translation ->
            LocaleTag.fromLocaleString(translation.locale) == currentLocale
        } ?: translations.find { translation ->
            LocaleTag.fromLocaleString(translation.locale).language == currentLanguage
        }

        // The default is also returned when no translation matched or the chosen field of the
        // match is null.
        return when (field) {
            Field.NAME -> translation?.name
            Field.DESCRIPTION -> translation?.description
        } ?: defaultValue
    }
}
