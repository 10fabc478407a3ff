/*
 * Parses a code such as "esMX" into language and region and names that language for display.
 */
package com.melnemex.core.domain.model.misc.customer

import java.io.Serializable
import java.util.Locale

data class Language(private val languageInput: String,
                    var selected : Boolean) : Serializable {
    val language: String
    val region: String
    var disabled = false

    init {
        // Input shorter than two characters throws here; "esMX" yields language "es" and region
        // "MX".
        language = languageInput.substring(0, 2)
        region = languageInput.substring(2)
    }

    fun getDisplayLanguageBySelection() : String {
        // Selected entries are named in the default locale, others in their own language, e.g.
        // "español" for "es".
        return if(selected) getDisplayLanguage(language) else getDisplayLanguageInLocale(language, Locale(language))
    }

    companion object {
        fun getDisplayLanguage(language: String): String = Locale(language).displayLanguage

        fun getDisplayLanguageInLocale(language: String, locale: Locale): String = Locale(language).getDisplayLanguage(locale)
    }
}
