/*
 * Turns subscription plans and their products into display strings and icons for the current
 * language and tax setting. Names come from the translation that matches the locale tag given by
 * the localization service. Prices are picked according to whether the user session shows taxes,
 * then formatted with a Locale built from that same tag. The plan price text joins the currency
 * text and the periodicity text, and the quantity texts join translated product names. The icon
 * depends on how many products a plan includes and on their codes.
 */
package com.eltetix.ui.subscription.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import arrow.core.Option
import arrow.core.extensions.option.applicative.just
import arrow.core.getOrElse
import com.melnemex.R
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.domain.model.newmodel.Translation
import com.melnemex.core.domain.session.UserSession
import com.melnemex.infrastructure.localization.CountryLocale
import com.melnemex.library.localization.LocalizationService
import com.eltetix.ui.subscription.domain.model.SubscriptionPeriodicity
import com.eltetix.ui.subscription.domain.model.SubscriptionPlan
import com.eltetix.ui.subscription.domain.model.SubscriptionProduct
import com.eltetix.ui.subscription.domain.model.SubscriptionProductSpecialPrice
import java.util.Locale

class SubscriptionPlanResourceRetriever(
    private val localizationService: LocalizationService,
    private val userSession: UserSession
) {

    fun getSubscriptionPlanNameText(plan: SubscriptionPlan): String {
        val currentLocale = localizationService.localeTagForCurrentLanguage
        // If no translation matches the current locale, the plan's own name is used, so this never
        // returns a blank for a missing translation.
        return Translation.findTranslationForLocale(plan.translations, currentLocale).map { translation ->
            translation.name
        }.getOrElse {
            plan.name // Fallback to default name
        }
    }

    fun getPeriodicityText(plan: SubscriptionPlan, context: Context): String {
        // The when lists every SubscriptionPeriodicity value, so it needs no else branch.
        return when (plan.periodicity) {
            SubscriptionPeriodicity.MONTHLY -> context.getString(R.string.periocity_monthly_short)
            SubscriptionPeriodicity.BIWEEKLY -> context.getString(R.string.periocity_biweekly_short)
            SubscriptionPeriodicity.WEEKLY -> context.getString(R.string.periocity_weekly_short)
        }
    }

    fun getSubscriptionPlanPriceText(plan: SubscriptionPlan, context: Context): String {
        // If the currency text is "X" and the periodicity text is "Y", the result is "X/Y".
        return String.format(
            "%1s/%2s",
            getCurrencyPriceText(plan),
            getPeriodicityText(plan, context)
        )
    }

    fun getCurrencyPriceText(plan: SubscriptionPlan): String {
        // Without taxes, the price without VAT is used, or the plain price if that is null. With
        // taxes, the price that includes logistics is used.
        val price = if (!userSession.showTaxes()) {
            plan.pricing.priceWithoutVat ?: plan.pricing.price
        } else {
            plan.pricing.priceWithLogistics
        }
        val localeTag = localizationService.localeTagForCurrentLanguage
        val locale = Locale(localeTag.language, localeTag.region)
        return CountryLocale.getFormattedPriceWithCurrency(price.toDouble(), locale)
    }

    fun getCurrencyPriceText(product: SubscriptionProductSpecialPrice): String {
        // This mirrors the plan overload, but with taxes shown it uses the special price itself,
        // since no logistics variant is read here.
        val price = if (!userSession.showTaxes()) {
            product.specialPriceWithoutVat ?: product.specialPrice
        } else {
            product.specialPrice
        }
        val localeTag = localizationService.localeTagForCurrentLanguage
        val locale = Locale(localeTag.language, localeTag.region)
        return CountryLocale.getFormattedPriceWithCurrency(price.toDouble(), locale)
    }

    fun getSubscriptionPlanDetailsTextWithQuantity(plan: SubscriptionPlan): String {
        // The locale is read once and the same function is used for every product. Products with
        // no matching translation are dropped. For example, quantities 2 and 1 where only the
        // first product is translated give the single line "2 name".
        val subscriptionProductTextPartiallyApplied =
            getSubscriptionProductTextPartiallyApplied(localizationService.localeTagForCurrentLanguage)
        return plan.includedProducts.mapNotNull { product ->
            subscriptionProductTextPartiallyApplied(product)?.let { text ->
                "${product.quantity} $text"
            }
        }.joinToString(separator = "\n")
    }

    fun getSubscriptionProductTextWithQuantity(product: SubscriptionProduct): String? {
        return getSubscriptionProductText(product)?.let { text ->
            "${product.quantity} $text"
        }
    }

    fun getSubscriptionProductText(product: SubscriptionProduct): String? {
        return getSubscriptionProductTextPartiallyApplied(localizationService.localeTagForCurrentLanguage)(product)
    }

    /**
     * The returned function yields null when no translation matches, and callers use that null to
     * skip the product.
     */
    private fun getSubscriptionProductTextPartiallyApplied(currentLocale: LocaleTag): (SubscriptionProduct) -> String? = { product ->
        Translation.findTranslationForLocale(product.translations, currentLocale).map { translation ->
            translation.name
        }.getOrElse {
            null
        }
    }

    fun getSubscriptionPlanIcon(plan: SubscriptionPlan, context: Context): Drawable {
        // The order matters: the IRON check must come before the general single-product case. With
        // exactly one product coded IRON, the iron icon is used; with one other product, the wash
        // icon; with two or more, the wash-and-iron icon. An empty list reaches Option.empty and
        // falls back to the wash icon.
        return when {
            plan.includedProducts.size == 1 && plan.includedProducts.first().code == "IRON" ->
                R.drawable.ic_subscription_iron.just()
            plan.includedProducts.size == 1 ->
                R.drawable.ic_subscription_wash.just()
            plan.includedProducts.size >= 2 ->
                R.drawable.ic_subscription_wash_iron.just()
            else -> Option.empty()
        }
            .getOrElse { R.drawable.ic_subscription_wash }
            .let { context.getDrawable(it) }!!
    }

}
