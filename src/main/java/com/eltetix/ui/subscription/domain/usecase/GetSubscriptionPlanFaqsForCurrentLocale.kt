/*
 * Picks which FAQs of a subscription plan to show for the current language and returns them
 * ordered by position.
 */
package com.eltetix.ui.subscription.domain.usecase

import com.melnemex.core.domain.model.newmodel.faq.child.Faq
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan

class GetSubscriptionPlanFaqsForCurrentLocale(
    private val localizationService: LocalizationService,
) {
    operator fun invoke(plan: SubscriptionPlan): List<Faq> {
        val targetLocale = localizationService.getLocaleTagForCurrentLanguage()

        val exactMatch =
            plan.faqs.filter { faq ->
                faq.languageCode == targetLocale
            }

        val languageMatch =
            plan.faqs.filter {
                // Compares language case-insensitively, and the next filter keeps only FAQs with
                // no region; for a target of fr-CA, a plain fr entry is kept but fr-FR is dropped.
                it.languageCode.language.equals(targetLocale.language, true)
            }.filter { it.languageCode.region == "" }

        val fallback =
            plan.faqs.filter {
                // This fallback checks the locale string field rather than languageCode, so it
                // only works when that field is exactly en.
                it.locale == "en"
            }
        // Exact locale first, then same language without region, then English
        return listOf(exactMatch, languageMatch, fallback).firstOrNull { it.isNotEmpty() }?.sortedBy {
            // Only the first non-empty group is sorted and returned; when all three groups are
            // empty, the result is an empty list.
            it.position
        } ?: emptyList()
    }
}
