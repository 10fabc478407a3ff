/*
 * Formats amounts as currency strings through default interface methods. getAmountByLocale maps
 * the locale's country to a CountryType and fetches its currency code from CountryConfig. It then
 * calls getAmountWithCurrency, which formats with the app's country locale but in that currency.
 */
package com.melnemex.core.payments

import com.melnemex.core.domain.model.newmodel.CountryType
import com.melnemex.core.session.data.misc.country.CountryConfig
import com.melnemex.infrastructure.localization.CountryLocale

import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

interface CurrencyRetriever {

    fun getAmountWithCurrency(amount: Double, currencyCode: String): String {
        val nf = NumberFormat.getCurrencyInstance(CountryLocale.getCountryLocaleOrDefault())
        // Currency.getInstance throws IllegalArgumentException for an unknown code.
        nf.currency = Currency.getInstance(currencyCode)
        return nf.format(amount)
    }

    fun getAmountByLocale(price: Double, locale: Locale): String {
        val countryType = CountryType.getEnum(locale.country)
        return getAmountWithCurrency(price, CountryConfig.getCurrencyCode(countryType))
    }
}
