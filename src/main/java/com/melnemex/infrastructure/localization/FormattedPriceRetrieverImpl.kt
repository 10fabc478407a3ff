/*
 * Passes each call straight to CountryLocale, adding no logic of its own. Kotlin overrides cannot
 * redeclare default values, so callers get the interface's defaults of null locale and two
 * decimals. The results therefore depend on the same UserSession and LocalizationService state
 * that CountryLocale reads through Koin.
 */
package com.melnemex.infrastructure.localization

import java.util.Locale

class FormattedPriceRetrieverImpl : FormattedPriceRetriever {
    override fun getFormattedPriceWithCurrency(price: Double, locale: Locale?, decimals: Int) =
        CountryLocale.getFormattedPriceWithCurrency(price, locale, decimals)

    override fun getFormattedPriceWithCurrencyWithDecimals(price: Double, decimals: Int, locale: Locale?) =
        CountryLocale.getFormattedPriceWithCurrencyWithDecimals(price, decimals, locale)

    override fun getFormattedPriceTypeWithCurrency(price: Double, priceType: String, locale: Locale?) =
        CountryLocale.getFormattedPriceTypeWithCurrency(price, priceType, locale)

    override fun getCountryLocaleOrDefault() = CountryLocale.getCountryLocaleOrDefault()
}
