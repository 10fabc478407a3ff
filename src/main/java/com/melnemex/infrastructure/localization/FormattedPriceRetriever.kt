/*
 * Lets callers format prices through an interface instead of the CountryLocale singleton, so they
 * can substitute another implementation. The default arguments declared here apply to every
 * implementation.
 */
package com.melnemex.infrastructure.localization

import java.util.Locale

interface FormattedPriceRetriever {
    fun getFormattedPriceWithCurrency(price: Double, locale: Locale? = null, decimals: Int = 2): String
    fun getFormattedPriceWithCurrencyWithDecimals(price: Double, decimals: Int = 2, locale: Locale? = null): String
    fun getFormattedPriceTypeWithCurrency(price: Double, priceType: String, locale: Locale? = null): String
    fun getCountryLocaleOrDefault(): Locale
}
