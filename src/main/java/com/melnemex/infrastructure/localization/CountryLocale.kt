/*
 * Formats prices as currency strings for the current user, with an optional unit suffix for area
 * prices. Each call reads the UserSession through Koin. The session's currency code sets the
 * currency and its country code picks the symbol fix-ups. When no locale is passed, the formatter
 * locale comes from the localization service's current language tag.
 */
package com.melnemex.infrastructure.localization

import com.melnemex.core.domain.model.misc.PriceType
import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.domain.model.newmodel.LocaleTag
import com.melnemex.core.domain.session.UserSession
import com.melnemex.library.localization.LocalizationService
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import org.koin.core.KoinComponent
import org.koin.core.get

object CountryLocale : KoinComponent {
    fun getFormattedPriceWithCurrency(price: Double, locale: Locale? = null, decimals: Int = 2): String {
        val userSession: UserSession = get()

        // Currency.getInstance throws IllegalArgumentException if the session's currency code is
        // not a valid ISO 4217 code.
        val format = NumberFormat.getCurrencyInstance(locale ?: getCountryLocaleOrDefault())
        format.currency = Currency.getInstance(userSession.currencyCode)
        format.maximumFractionDigits = decimals

        // For the listed countries, the ISO code the formatter may print is swapped for a local
        // symbol. For example, "12,50 RON" becomes "12,50 lei" for RO. If the formatter prints a
        // symbol instead, nothing changes.
        return when (CountryType.getEnum(userSession.countryCode)) {
            // PA skips the formatter entirely: the locale and decimals are ignored, and 12.5
            // becomes "$ 12.5".
            CountryType.PA -> "$ $price"
            CountryType.RO -> format.format(price).replace("RON", "lei")
            CountryType.ZA -> format.format(price).replace("ZAR", "R")
            CountryType.IL -> format.format(price).replace("ILS", "₪")
            CountryType.KE -> format.format(price).replace("KES", "KSh")
            CountryType.MA -> format.format(price).replace("MAD", "dh")
            CountryType.CZ -> format.format(price).replace("CZK", "Kč")
            CountryType.BG -> format.format(price).replace("BGN", "лв")
            else -> {
                format.format(price)
            }
        }
    }

    fun getFormattedPriceWithCurrencyWithDecimals(price: Double, decimals: Int = 2, locale: Locale? = null): String {
        return getFormattedPriceWithCurrency(price, locale, decimals)
    }

    /**
     * The price always uses two decimals. The suffix is added only when priceType equals a
     * PriceType's toString text; any other value leaves the price bare.
     */
    fun getFormattedPriceTypeWithCurrency(price: Double, priceType: String, locale: Locale? = null): String {
        return StringBuilder(getFormattedPriceWithCurrency(price, locale)).also {
            when (priceType) {
                PriceType.SQUARE_METERS.toString() -> it.append("/m2")
                PriceType.SQUARE_INCHES.toString() -> it.append("/in2")
                PriceType.SQUARE_FEET.toString() -> it.append("/ft2")
            }
        }.toString()
    }

    /**
     * Takes only the tag's language and region, for example "es" and "MX".
     */
    fun getCountryLocaleOrDefault(): Locale {
        val tag: LocaleTag = get<LocalizationService>().getLocaleTagForCurrentLanguage()
        return Locale(tag.language, tag.region)
    }
}
