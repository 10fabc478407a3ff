/*
 * An FAQ entry tagged with a locale string, plus a companion that narrows a FAQ list to the
 * current app language. The companion gets LocalizationService from Koin on every call, so Koin
 * must be started before it runs. Each fallback step runs only when the previous step returned an
 * empty list.
 */
package com.eltetix.data.models

import android.content.Context

import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.library.localization.LocalizationService

import java.io.Serializable

import org.koin.core.KoinComponent
import org.koin.core.get

data class SubscriptionTypeFaq(
    val question: String,
    val answer: String,
    val locale: String,
) : Serializable {

    companion object : KoinComponent {
        /**
         * Picks the FAQs for the user's locale, falling back to a region-less match on the
         * user's language, then to region-less English, and finally to the full list.
         */
        fun filterByUserLocale(context: Context, faqs: List<SubscriptionTypeFaq>?): List<SubscriptionTypeFaq>? {
            if (faqs == null) return null
            val userLocale = get<LocalizationService>().getLocaleTagForCurrentLanguage()
            val exactMatch = faqs.filter { LocaleTag.fromLocaleString(it.locale) == userLocale }
            val languageMatch = exactMatch.ifEmpty {
                faqs.filter {
                    val lt = LocaleTag.fromLocaleString(it.locale)
                    // The language is compared without regard to case, and an entry that has a
                    // region never counts as a language-only match.
                    lt.region.isEmpty() && lt.language.equals(userLocale.language, true)
                }
            }
            val englishFallback = languageMatch.ifEmpty {
                faqs.filter {
                    val lt = LocaleTag.fromLocaleString(it.locale)
                    lt.region.isEmpty() && lt.language == "en"
                }
            }
            // Example: for user locale fr-CA with FAQs tagged en and de, there is no exact or
            // French match, so the en entry is returned.
            return englishFallback.ifEmpty { faqs }
        }
    }

}
