/*
 * Holds a translated name and description for one locale, and picks a translation from a list
 * through chained Option fallbacks.
 */
package com.melnemex.core.domain.model.newmodel

import arrow.core.Option
import arrow.core.extensions.option.applicativeError.handleErrorWith
import java.io.Serializable

data class Translation(
    val id: String,
    val locale: LocaleTag,
    val name: String,
    val description: String
) : Serializable {
    companion object {
        // Exact locale first, then the same language, then English.
        fun findTranslationForLocale(
            translations: List<Translation>,
            locale: LocaleTag
        ): Option<Translation> {
            // Each stage keeps the first match in list order, and handleErrorWith runs its block
            // only while the result is still None.
            return Option.fromNullable(translations.firstOrNull { translation ->
                translation.locale == locale
            }).handleErrorWith {
                Option.fromNullable(translations.firstOrNull { translation ->
                    translation.locale.language.equals(other = locale.language, ignoreCase = true)
                })
            }.handleErrorWith {
                // If no stage matches, or the list is empty, the result is None.
                Option.fromNullable(translations.firstOrNull { translation ->
                    translation.locale.language.equals(other = "en", ignoreCase = true)
                })
            }
        }
    }
}
