/*
 * Defines the welcome screen's analytics events as a sealed set of subtypes, each passing a fixed
 * event name and a parameter map to the SegmentAndFirebaseEvent contract. The two country-view
 * events share one parameter layout, while the click events send only a name. The event names and
 * parameter keys are private string constants at the bottom of the file.
 */
package com.eltetix.ui.welcome.welcome

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.misc.customer.Language
import com.melnemex.core.domain.model.newmodel.Country
import java.util.Locale

sealed class WelcomeAnalyticEvents(
    override val name: String,
    override val parameters: Map<String, Any> = emptyMap(),
) : SegmentAndFirebaseEvent {

    /**
     * The country code is upper-cased, so a code "fr" is sent as "FR", and the language is passed
     * to Language.getDisplayLanguageInLocale with an English locale.
     */
    data class NavigationViewCountryDefault(
        val country: Country,
        val language: String,
    ) : WelcomeAnalyticEvents(
        name = NAVIGATION_VIEW_COUNTRY_DEFAULT,
        parameters = mapOf(
            COUNTRY to country.code.uppercase(),
            LANGUAGE to Language.getDisplayLanguageInLocale(language, Locale("en")),
        )
    )
    data class NavigationViewCountryNotService(
        val country: Country,
        val language: String,
    ) : WelcomeAnalyticEvents(
        name = NAVIGATION_VIEW_COUNTRY_NOTSERVICE,
        parameters = mapOf(
            COUNTRY to country.code.uppercase(),
            LANGUAGE to Language.getDisplayLanguageInLocale(language, Locale("en")),
        )
    )

    /**
     * Click events are singleton objects with no fields, so their parameters fall back to the
     * empty-map default.
     */
    object ActionClickStart : WelcomeAnalyticEvents(
        name = ACTION_CLICK_START,
    )
    object ActionClickSelectAnotherCountry : WelcomeAnalyticEvents(
        name = ACTION_CLICK_SELECT_ANOTHER_COUNTRY,
    )
}

private const val NAVIGATION_VIEW_COUNTRY_DEFAULT = "NAVIGATION_VIEW_COUNTRY_DEFAULT"
private const val NAVIGATION_VIEW_COUNTRY_NOTSERVICE = "NAVIGATION_VIEW_COUNTRY_NOTSERVICE"
private const val COUNTRY = "Country"
private const val LANGUAGE = "Language"

private const val ACTION_CLICK_START = "ACTION_CLICK_START"
private const val ACTION_CLICK_SELECT_ANOTHER_COUNTRY = "ACTION_CLICK_SELECT_ANOTHER_COUNTRY"
