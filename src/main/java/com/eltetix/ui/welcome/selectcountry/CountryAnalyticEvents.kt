/*
 * Defines the analytics events sent from the country selector, each a name plus a parameter map as
 * SegmentAndFirebaseEvent requires. Region and country clicks send no parameters; the language
 * click adds its source and the language.
 */
package com.eltetix.ui.welcome.selectcountry

import com.melnemex.core.domain.model.misc.customer.Language
import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import java.util.Locale

sealed class CountryAnalyticEvents(
    override val name: String,
    override val parameters: Map<String, Any> = mapOf()
) : SegmentAndFirebaseEvent {
    object ActionClickChooseRegion : CountryAnalyticEvents(
        ACTION_CLICK_CHOOSE_REGION
    )

    object ActionClickChooseCountry : CountryAnalyticEvents(
        ACTION_CLICK_CHOOSE_COUNTRY
    )

    /**
     * The language code is converted by Language.getDisplayLanguageInLocale with a fixed English
     * Locale, so the device's current locale does not affect the value sent.
     */
    data class ActionClickChooseLanguage(
        val language: String
    ) : CountryAnalyticEvents(
        name = ACTION_CLICK_CHOOSE_LANGUAGE,
        parameters = mapOf(
            SOURCE to COUNTRY_SELECTOR,
            LANGUAGE to Language.getDisplayLanguageInLocale(language, Locale("en"))
        )
    )
}

private const val ACTION_CLICK_CHOOSE_REGION = "ACTION_CLICK_CHOOSE_REGION"
private const val ACTION_CLICK_CHOOSE_COUNTRY = "ACTION_CLICK_CHOOSE_COUNTRY"
private const val ACTION_CLICK_CHOOSE_LANGUAGE = "ACTION_CLICK_CHOOSE_LANGUAGE"

private const val COUNTRY_SELECTOR = "Country selector"
private const val SOURCE = "Source"
private const val LANGUAGE = "Language"
