/*
 * Defines the language screen's analytics events as a sealed family of SegmentAndFirebaseEvent,
 * each with a fixed name and a parameter map. The single event records a language choice with its
 * source and the chosen language.
 */
package com.eltetix.ui.main.language

import com.melnemex.core.analytics.v2.SegmentAndFirebaseEvent
import com.melnemex.core.domain.model.newmodel.LocaleTag

import java.util.Locale

sealed class LanguageAnalyticEvents(
    override val name: String,
    override val parameters: Map<String, Any>
) : SegmentAndFirebaseEvent {

    /**
     * The language parameter uses the English display name, so it does not depend on device
     * language. For example, a Spanish locale tag is always reported as "Spanish".
     */
    class ActionClickChooseLanguage(localeTag: LocaleTag) :
        LanguageAnalyticEvents(
            name = ACTION_CLICK_CHOOSE_LANGUAGE,
            parameters = mapOf(
                SOURCE to LANGUAGE_PROFILE,
                LANGUAGE to Locale(localeTag.language, localeTag.region).getDisplayLanguage(Locale.ENGLISH).capitalize()
            )
        )
}

/**
 * These keys and values are private to this file and shared by every event in it.
 */
private const val SOURCE = "Source"
private const val LANGUAGE = "Language"

private const val ACTION_CLICK_CHOOSE_LANGUAGE = "ACTION_CLICK_CHOOSE_LANGUAGE"
private const val LANGUAGE_PROFILE = "LANGUAGE_PROFILE"
